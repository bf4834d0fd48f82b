// Stand-in for B4A's Map: a java.util.Map that keeps its keys in order.
package anywheresoftware.b4a.objects.collections;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public BA.IterableList Keys() {
		List keys = new List();
		keys.setObject(new ArrayList<Object>(getObject().keySet()));
		return keys;
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}
}
