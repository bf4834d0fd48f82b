// Stand-in for the Reflection library: fields, methods and constructors reached by name, with
// parameter types given as "java.lang.int", "android.graphics.drawable.Drawable" and the like.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Field;

public class Reflection {
	public Object Target;

	private static Class<?> type(String name) throws ClassNotFoundException {
		switch (name) {
			case "java.lang.boolean": return boolean.class;
			case "java.lang.int": return int.class;
			case "java.lang.long": return long.class;
			case "java.lang.float": return float.class;
			case "java.lang.double": return double.class;
			default: return Class.forName(name);
		}
	}

	private static Class<?>[] types(String[] names) throws ClassNotFoundException {
		Class<?>[] types = new Class<?>[names.length];
		for (int i = 0; i < names.length; i++)
			types[i] = type(names[i]);
		return types;
	}

	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(Target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	/** Calls a method of one parameter, given as text of its type. */
	public Object RunMethod2(String method, String arg, String type) throws Exception {
		Class<?> t = type(type);
		Object value = t == boolean.class ? Boolean.valueOf(arg) : t == int.class ? Integer.valueOf(arg)
				: t == long.class ? Long.valueOf(arg) : t == float.class ? Float.valueOf(arg)
				: t == double.class ? Double.valueOf(arg) : arg;
		return Target.getClass().getMethod(method, t).invoke(Target, value);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return Target.getClass().getMethod(method, types(types)).invoke(Target, args);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		return Class.forName(className).getConstructor(types(types)).newInstance(args);
	}
}
