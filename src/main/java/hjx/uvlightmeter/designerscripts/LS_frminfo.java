/*
 * Positions an image, four equally tall views below it and a four-slot bottom bar, each as
 * thousandths of the width and height arguments. This happens after a 0.3 scale rate is set and
 * every view in the map is scaled. Each size is computed as the far edge minus the near edge, with
 * one int cast, so bounds can be a pixel short of the unrounded edge.
 */
package hjx.uvlightmeter.designerscripts;

public class LS_frminfo {

	/**
	 * Every key read below must be in the map. A missing one makes get return null and throws a
	 * NullPointerException at .vw, with the earlier views already repositioned.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The explicit bounds that follow replace the left, top, width and height the scaleAll
		// pass gave each named view.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		 //First Scale rates, then scale All
		views.get("imageview1").vw.setLeft((int)(180d / 1000 * width));
		// Example at width 720: the left is 180/1000*720 = 129.6, cast to 129. The width is 590.4
		// - 129.6 = 460.8, cast to 460.
		views.get("imageview1").vw.setWidth((int)(820d / 1000 * width - (180d / 1000 * width)));
		views.get("imageview1").vw.setTop((int)(200d / 1000 * height));
		views.get("imageview1").vw.setHeight((int)(600d / 1000 * height - (200d / 1000 * height)));
		views.get("label1").vw.setLeft((int)(100d / 1000 * width));
		views.get("label1").vw.setWidth((int)(900d / 1000 * width - (100d / 1000 * width)));
		views.get("label1").vw.setTop((int)(600d / 1000 * height));
		// Four rows of 60 each, starting at 600, 660, 720 and 780, continue straight from the
		// image's bottom at 600 and end at 840. That leaves 840-920 empty above the bar at 920.
		views.get("label1").vw.setHeight((int)(660d / 1000 * height - (600d / 1000 * height)));
		views.get("label2").vw.setLeft((int)(100d / 1000 * width));
		views.get("label2").vw.setWidth((int)(900d / 1000 * width - (100d / 1000 * width)));
		views.get("label2").vw.setTop((int)(660d / 1000 * height));
		views.get("label2").vw.setHeight((int)(720d / 1000 * height - (660d / 1000 * height)));
		views.get("label3").vw.setLeft((int)(100d / 1000 * width));
		views.get("label3").vw.setWidth((int)(900d / 1000 * width - (100d / 1000 * width)));
		views.get("label3").vw.setTop((int)(720d / 1000 * height));
		views.get("label3").vw.setHeight((int)(780d / 1000 * height - (720d / 1000 * height)));
		views.get("label4").vw.setLeft((int)(100d / 1000 * width));
		views.get("label4").vw.setWidth((int)(900d / 1000 * width - (100d / 1000 * width)));
		views.get("label4").vw.setTop((int)(780d / 1000 * height));
		views.get("label4").vw.setHeight((int)(840d / 1000 * height - (780d / 1000 * height)));
		// The bar and its four slots use exactly the values set in LS_frmbt. A change to the bar
		// shows on only one screen unless both classes are edited alike.
		views.get("paneltoolback").vw.setLeft((int)(0d / 1000 * width));
		views.get("paneltoolback").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("paneltoolback").vw.setTop((int)(920d / 1000 * height));
		// At height 1920 the top is 1766.4, cast to 1766, and the height is 153.6, cast to 153, so
		// the bottom lands at 1919.
		views.get("paneltoolback").vw.setHeight((int)(1000d / 1000 * height - (920d / 1000 * height)));
		views.get("paneltool1").vw.setLeft((int)(40d / 1000 * width));
		views.get("paneltool1").vw.setWidth((int)(240d / 1000 * width - (40d / 1000 * width)));
		views.get("paneltool1").vw.setTop((int)(0d / 1000 * height));
		views.get("paneltool1").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		// The image spans 60-140 and 10-50 in full-screen units, which centres it over the 0-200
		// label below at 50-80.
		views.get("imageviewtool1").vw.setLeft((int)(60d / 1000 * width));
		views.get("imageviewtool1").vw.setWidth((int)(140d / 1000 * width - (60d / 1000 * width)));
		views.get("imageviewtool1").vw.setTop((int)(10d / 1000 * height));
		views.get("imageviewtool1").vw.setHeight((int)(50d / 1000 * height - (10d / 1000 * height)));
		views.get("labeltool1").vw.setLeft((int)(0d / 1000 * width));
		views.get("labeltool1").vw.setWidth((int)((200d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("labeltool1").vw.setTop((int)(50d / 1000 * height));
		views.get("labeltool1").vw.setHeight((int)(80d / 1000 * height - (50d / 1000 * height)));
		views.get("paneltool2").vw.setLeft((int)(280d / 1000 * width));
		views.get("paneltool2").vw.setWidth((int)(480d / 1000 * width - (280d / 1000 * width)));
		views.get("paneltool2").vw.setTop((int)(0d / 1000 * height));
		views.get("paneltool2").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("imageviewtool2").vw.setLeft((int)(60d / 1000 * width));
		views.get("imageviewtool2").vw.setWidth((int)(140d / 1000 * width - (60d / 1000 * width)));
		views.get("imageviewtool2").vw.setTop((int)(10d / 1000 * height));
		views.get("imageviewtool2").vw.setHeight((int)(50d / 1000 * height - (10d / 1000 * height)));
		views.get("labeltool2").vw.setLeft((int)(0d / 1000 * width));
		views.get("labeltool2").vw.setWidth((int)((200d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("labeltool2").vw.setTop((int)(50d / 1000 * height));
		views.get("labeltool2").vw.setHeight((int)(80d / 1000 * height - (50d / 1000 * height)));
		views.get("paneltool3").vw.setLeft((int)(520d / 1000 * width));
		views.get("paneltool3").vw.setWidth((int)(720d / 1000 * width - (520d / 1000 * width)));
		views.get("paneltool3").vw.setTop((int)(0d / 1000 * height));
		views.get("paneltool3").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("imageviewtool3").vw.setLeft((int)(60d / 1000 * width));
		views.get("imageviewtool3").vw.setWidth((int)(140d / 1000 * width - (60d / 1000 * width)));
		views.get("imageviewtool3").vw.setTop((int)(10d / 1000 * height));
		views.get("imageviewtool3").vw.setHeight((int)(50d / 1000 * height - (10d / 1000 * height)));
		views.get("labeltool3").vw.setLeft((int)(0d / 1000 * width));
		views.get("labeltool3").vw.setWidth((int)((200d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("labeltool3").vw.setTop((int)(50d / 1000 * height));
		views.get("labeltool3").vw.setHeight((int)(80d / 1000 * height - (50d / 1000 * height)));
		views.get("paneltool4").vw.setLeft((int)(760d / 1000 * width));
		views.get("paneltool4").vw.setWidth((int)(960d / 1000 * width - (760d / 1000 * width)));
		views.get("paneltool4").vw.setTop((int)(0d / 1000 * height));
		views.get("paneltool4").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("imageviewtool4").vw.setLeft((int)(60d / 1000 * width));
		views.get("imageviewtool4").vw.setWidth((int)(140d / 1000 * width - (60d / 1000 * width)));
		views.get("imageviewtool4").vw.setTop((int)(10d / 1000 * height));
		views.get("imageviewtool4").vw.setHeight((int)(50d / 1000 * height - (10d / 1000 * height)));
		views.get("labeltool4").vw.setLeft((int)(0d / 1000 * width));
		views.get("labeltool4").vw.setWidth((int)((200d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("labeltool4").vw.setTop((int)(50d / 1000 * height));
		views.get("labeltool4").vw.setHeight((int)(80d / 1000 * height - (50d / 1000 * height)));
		
	}
}
