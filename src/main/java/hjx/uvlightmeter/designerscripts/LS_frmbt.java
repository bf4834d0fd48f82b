/*
 * Lays out a screen of views by placing each one on a grid of 0 to 1000 across the width and
 * height arguments. It first sets a scale rate on LayoutBuilder and scales every view in the map.
 * It then overwrites the left, width, top and height of each named view in turn. Each edge is a
 * fraction of width or height, and each size is the far edge minus the near edge. The state
 * changed is the LayoutBuilder scale rate and the views reached through the map.
 */
package hjx.uvlightmeter.designerscripts;

public class LS_frmbt {

	/**
	 * The map must hold every key read below. LinkedHashMap.get returns null for an absent key, so
	 * a missing or renamed view throws a NullPointerException at its .vw access, after the views
	 * before it have already been moved.
	 */
	public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
		// The explicit bounds assigned after the scaleAll call replace the left, top, width and
		// height of every view named here, whatever that pass produced for them.
		anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
		anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
		 //First Scale rates, then scale All
		views.get("paneltop").vw.setLeft((int)(0d / 1000 * width));
		// Sizes are computed as the right edge minus the left edge, subtracted as doubles before
		// the single int cast. A zero left collapses this to the full fraction, so for width 720
		// this gives 720.
		views.get("paneltop").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("paneltop").vw.setTop((int)(0d / 1000 * height));
		// The full-width bands stack down the screen at 0-80, 80-160, 160-360, 360-920 and
		// 920-1000 thousandths of height, covering the whole height without overlap. Moving one
		// band's bottom needs the next band's top moved to match.
		views.get("paneltop").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("labtitle").vw.setLeft((int)(140d / 1000 * width));
		// Example at width 720: the left is 140/1000*720 = 100.8, cast to 100. The width is 619.2
		// - 100.8 = 518.4, cast to 518, so the drawn right edge is 618 rather than 619.2.
		views.get("labtitle").vw.setWidth((int)(860d / 1000 * width - (140d / 1000 * width)));
		views.get("labtitle").vw.setTop((int)(0d / 1000 * height));
		views.get("labtitle").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("panelbtstate").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtstate").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtstate").vw.setTop((int)(80d / 1000 * height));
		views.get("panelbtstate").vw.setHeight((int)(160d / 1000 * height - (80d / 1000 * height)));
		views.get("panelbtstate_labelstate").vw.setLeft((int)(40d / 1000 * width));
		views.get("panelbtstate_labelstate").vw.setWidth((int)(400d / 1000 * width - (40d / 1000 * width)));
		// This view and the other prefixed ones use fractions of the full width and height
		// arguments, not of the panel whose name they carry. Resizing that panel therefore leaves
		// their sizes unchanged.
		views.get("panelbtstate_labelstate").vw.setTop((int)(0d / 1000 * height));
		views.get("panelbtstate_labelstate").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("btnbtsearch").vw.setLeft((int)(680d / 1000 * width));
		views.get("btnbtsearch").vw.setWidth((int)(980d / 1000 * width - (680d / 1000 * width)));
		views.get("btnbtsearch").vw.setTop((int)(10d / 1000 * height));
		// The button spans 10-70 of height, 10 inside each end of the 0-80 range the rows here
		// use, and 680-980 across, leaving 20 on the right.
		views.get("btnbtsearch").vw.setHeight((int)(70d / 1000 * height - (10d / 1000 * height)));
		views.get("panelbtband").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtband").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtband").vw.setTop((int)(160d / 1000 * height));
		views.get("panelbtband").vw.setHeight((int)(360d / 1000 * height - (160d / 1000 * height)));
		views.get("panelbtband_labeltitle").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtband_labeltitle").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtband_labeltitle").vw.setTop((int)(0d / 1000 * height));
		views.get("panelbtband_labeltitle").vw.setHeight((int)((60d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("panelbtband_scrollview1").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtband_scrollview1").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtband_scrollview1").vw.setTop((int)(60d / 1000 * height));
		// The title at 0-60 plus the scroll area at 60-200 add up to the 200-thousandth height of
		// the panelbtband band. For panelbtlist below, 0-60 plus 60-560 likewise match its 560
		// band.
		views.get("panelbtband_scrollview1").vw.setHeight((int)(200d / 1000 * height - (60d / 1000 * height)));
		views.get("panelbtlist").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtlist").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtlist").vw.setTop((int)(360d / 1000 * height));
		views.get("panelbtlist").vw.setHeight((int)(920d / 1000 * height - (360d / 1000 * height)));
		views.get("panelbtlist_labeltitle").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtlist_labeltitle").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtlist_labeltitle").vw.setTop((int)(0d / 1000 * height));
		views.get("panelbtlist_labeltitle").vw.setHeight((int)((60d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("panelbtlist_scrollview1").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelbtlist_scrollview1").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelbtlist_scrollview1").vw.setTop((int)(60d / 1000 * height));
		views.get("panelbtlist_scrollview1").vw.setHeight((int)(560d / 1000 * height - (60d / 1000 * height)));
		views.get("paneltoolback").vw.setLeft((int)(0d / 1000 * width));
		views.get("paneltoolback").vw.setWidth((int)((1000d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("paneltoolback").vw.setTop((int)(920d / 1000 * height));
		// Truncating the top and the height separately can lose a pixel. At height 1280 the top is
		// 1177.6, cast to 1177, and the height is 102.4, cast to 102, so the bottom lands at 1279
		// rather than 1280.
		views.get("paneltoolback").vw.setHeight((int)(1000d / 1000 * height - (920d / 1000 * height)));
		// The four tool slots start at 40, 280, 520 and 760, each 200 wide, leaving 40 between
		// slots and 40 at the right end. Their image and label values repeat unchanged for each
		// slot.
		views.get("paneltool1").vw.setLeft((int)(40d / 1000 * width));
		views.get("paneltool1").vw.setWidth((int)(240d / 1000 * width - (40d / 1000 * width)));
		views.get("paneltool1").vw.setTop((int)(0d / 1000 * height));
		views.get("paneltool1").vw.setHeight((int)((80d - 0) / 1000 * height - (0d / 1000 * height)));
		views.get("imageviewtool1").vw.setLeft((int)(60d / 1000 * width));
		// An image at 60-140 sits centred in the 0-200 span that its label covers. It occupies
		// 10-50 of height, directly above the label at 50-80.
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
		// This box, 150-850 across by 300-700 down, lies over parts of the panelbtband and
		// panelbtlist bands rather than taking a band of its own.
		views.get("panelmemudisbind").vw.setLeft((int)(150d / 1000 * width));
		views.get("panelmemudisbind").vw.setWidth((int)(850d / 1000 * width - (150d / 1000 * width)));
		views.get("panelmemudisbind").vw.setTop((int)(300d / 1000 * height));
		views.get("panelmemudisbind").vw.setHeight((int)(700d / 1000 * height - (300d / 1000 * height)));
		// The inner values use a 0-700 span matching the box's 700 width. The icon at 250-450 is
		// centred on 350.
		views.get("panelmemudisbind_imageviewico").vw.setLeft((int)(250d / 1000 * width));
		views.get("panelmemudisbind_imageviewico").vw.setWidth((int)(450d / 1000 * width - (250d / 1000 * width)));
		views.get("panelmemudisbind_imageviewico").vw.setTop((int)(50d / 1000 * height));
		views.get("panelmemudisbind_imageviewico").vw.setHeight((int)(150d / 1000 * height - (50d / 1000 * height)));
		views.get("panelmemudisbind_labeltitle").vw.setLeft((int)(0d / 1000 * width));
		views.get("panelmemudisbind_labeltitle").vw.setWidth((int)((700d - 0) / 1000 * width - (0d / 1000 * width)));
		views.get("panelmemudisbind_labeltitle").vw.setTop((int)(170d / 1000 * height));
		views.get("panelmemudisbind_labeltitle").vw.setHeight((int)(240d / 1000 * height - (170d / 1000 * height)));
		// The two buttons at 50-300 and 400-650 are each 250 wide and share the same 280-360 rows,
		// so changing one's top or bottom without the other misaligns them.
		views.get("panelmemudisbind_btncanel").vw.setLeft((int)(50d / 1000 * width));
		views.get("panelmemudisbind_btncanel").vw.setWidth((int)(300d / 1000 * width - (50d / 1000 * width)));
		views.get("panelmemudisbind_btncanel").vw.setTop((int)(280d / 1000 * height));
		views.get("panelmemudisbind_btncanel").vw.setHeight((int)(360d / 1000 * height - (280d / 1000 * height)));
		views.get("panelmemudisbind_btnok").vw.setLeft((int)(400d / 1000 * width));
		views.get("panelmemudisbind_btnok").vw.setWidth((int)(650d / 1000 * width - (400d / 1000 * width)));
		views.get("panelmemudisbind_btnok").vw.setTop((int)(280d / 1000 * height));
		views.get("panelmemudisbind_btnok").vw.setHeight((int)(360d / 1000 * height - (280d / 1000 * height)));
		
	}
}
