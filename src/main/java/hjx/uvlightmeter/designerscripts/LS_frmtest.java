/*
 * Positions and sizes each named view of one screen layout from the layout's width and height,
 * after first scaling all views at a rate of 0.3. One static method receives the views keyed by
 * name and sets left, width, top and height for each from fixed fractions, so the layout stretches
 * in proportion to any size. Each name looked up must be present in the map, since a missing key
 * makes get return null and the call on it fails. The placement calls come after the scaling, so
 * their positions and sizes are the ones that remain.
 */
package hjx.uvlightmeter.designerscripts;

/**
 * Keeps no state, so repeated calls with the same views and sizes give the same placement.
 */
public class LS_frmtest{

/**
 * Each edge is a fraction times width or height, and each extent is the right (or bottom) edge
 * minus the left (or top) edge, computed in double and truncated by the int cast only at the end;
 * for width 480 the icon at 0.02 to 0.28 gets left (int)9.6 = 9 and width (int)(134.4 - 9.6) =
 * (int)124.8 = 124.
 */
public static void LS_general(java.util.LinkedHashMap<String, anywheresoftware.b4a.keywords.LayoutBuilder.ViewWrapperAndAnchor> views,int width, int height, float scale){
// Set before scaleAll so that the scaling below uses a rate of 0.3.
anywheresoftware.b4a.keywords.LayoutBuilder.setScaleRate(0.3);
// Runs ahead of the placement calls, so any position or size it gives a view is replaced by the
// explicit values below.
anywheresoftware.b4a.keywords.LayoutBuilder.scaleAll(views);
// Each view is placed by fractions of the layout width and height.
views.get("panelbtstate").vw.setLeft((int)(0.0d*width));
views.get("panelbtstate").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
views.get("panelbtstate").vw.setTop((int)(0.0d*height));
// Top band is 0.14 of height, e.g. 112 for height 800; the next full-width panel starts at 0.15,
// leaving a gap of 0.01.
views.get("panelbtstate").vw.setHeight((int)((0.14d*height) - (0.0d*height)));
// Views inside the state panel take their fractions of the full layout size, not of the panel's
// own size; the icon fills the band's whole height from 0 to 0.14.
views.get("panelbtstate_imageviewico").vw.setLeft((int)(0.02d*width));
views.get("panelbtstate_imageviewico").vw.setWidth((int)((0.28d*width) - (0.02d*width)));
views.get("panelbtstate_imageviewico").vw.setTop((int)(0.0d*height));
views.get("panelbtstate_imageviewico").vw.setHeight((int)((0.14d*height) - (0.0d*height)));
// The state label and the two value labels share a right column starting at 0.6, while the title
// labels at 0.3 to 0.6 sit left of their value labels in rows 0.05 to 0.09 and 0.09 to 0.13.
views.get("panelbtstate_labelstate").vw.setLeft((int)(0.6d*width));
views.get("panelbtstate_labelstate").vw.setWidth((int)((0.9d*width) - (0.6d*width)));
views.get("panelbtstate_labelstate").vw.setTop((int)(0.01d*height));
views.get("panelbtstate_labelstate").vw.setHeight((int)((0.05d*height) - (0.01d*height)));
views.get("panelbtstate_labelnotitle").vw.setLeft((int)(0.3d*width));
views.get("panelbtstate_labelnotitle").vw.setWidth((int)((0.6d*width) - (0.3d*width)));
views.get("panelbtstate_labelnotitle").vw.setTop((int)(0.05d*height));
views.get("panelbtstate_labelnotitle").vw.setHeight((int)((0.09d*height) - (0.05d*height)));
views.get("panelbtstate_labelnoval").vw.setLeft((int)(0.6d*width));
views.get("panelbtstate_labelnoval").vw.setWidth((int)((0.99d*width) - (0.6d*width)));
views.get("panelbtstate_labelnoval").vw.setTop((int)(0.05d*height));
views.get("panelbtstate_labelnoval").vw.setHeight((int)((0.09d*height) - (0.05d*height)));
views.get("panelbtstate_labelsntitle").vw.setLeft((int)(0.3d*width));
views.get("panelbtstate_labelsntitle").vw.setWidth((int)((0.6d*width) - (0.3d*width)));
views.get("panelbtstate_labelsntitle").vw.setTop((int)(0.09d*height));
views.get("panelbtstate_labelsntitle").vw.setHeight((int)((0.13d*height) - (0.09d*height)));
views.get("panelbtstate_labelsnval").vw.setLeft((int)(0.6d*width));
views.get("panelbtstate_labelsnval").vw.setWidth((int)((0.99d*width) - (0.6d*width)));
views.get("panelbtstate_labelsnval").vw.setTop((int)(0.09d*height));
views.get("panelbtstate_labelsnval").vw.setHeight((int)((0.13d*height) - (0.09d*height)));
// Second band runs from 0.15 to 0.38 of height, so it is 0.23 of height tall, and the rows placed
// inside it reach only 0.2.
views.get("paneltest1").vw.setLeft((int)(0.0d*width));
views.get("paneltest1").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
views.get("paneltest1").vw.setTop((int)(0.15d*height));
views.get("paneltest1").vw.setHeight((int)((0.38d*height) - (0.15d*height)));
// Three rows, 0.02 to 0.08, 0.08 to 0.14 and 0.14 to 0.2, each 0.06 of height tall, each hold a
// short label at 0.02 to 0.12, a title at 0.12 to 0.32 and a value at 0.32 to 0.6 of width.
views.get("paneltest1_labelmaxptitle").vw.setLeft((int)(0.02d*width));
views.get("paneltest1_labelmaxptitle").vw.setWidth((int)((0.12d*width) - (0.02d*width)));
views.get("paneltest1_labelmaxptitle").vw.setTop((int)(0.02d*height));
views.get("paneltest1_labelmaxptitle").vw.setHeight((int)((0.08d*height) - (0.02d*height)));
views.get("paneltest1_labelmaxtitle").vw.setLeft((int)(0.12d*width));
views.get("paneltest1_labelmaxtitle").vw.setWidth((int)((0.32d*width) - (0.12d*width)));
views.get("paneltest1_labelmaxtitle").vw.setTop((int)(0.02d*height));
views.get("paneltest1_labelmaxtitle").vw.setHeight((int)((0.08d*height) - (0.02d*height)));
views.get("paneltest1_labelminptitle").vw.setLeft((int)(0.02d*width));
views.get("paneltest1_labelminptitle").vw.setWidth((int)((0.12d*width) - (0.02d*width)));
views.get("paneltest1_labelminptitle").vw.setTop((int)(0.08d*height));
views.get("paneltest1_labelminptitle").vw.setHeight((int)((0.14d*height) - (0.08d*height)));
views.get("paneltest1_labelmintitle").vw.setLeft((int)(0.12d*width));
views.get("paneltest1_labelmintitle").vw.setWidth((int)((0.32d*width) - (0.12d*width)));
views.get("paneltest1_labelmintitle").vw.setTop((int)(0.08d*height));
views.get("paneltest1_labelmintitle").vw.setHeight((int)((0.14d*height) - (0.08d*height)));
views.get("paneltest1_labelavgptitle").vw.setLeft((int)(0.02d*width));
views.get("paneltest1_labelavgptitle").vw.setWidth((int)((0.12d*width) - (0.02d*width)));
views.get("paneltest1_labelavgptitle").vw.setTop((int)(0.14d*height));
views.get("paneltest1_labelavgptitle").vw.setHeight((int)((0.2d*height) - (0.14d*height)));
views.get("paneltest1_labelavgtitle").vw.setLeft((int)(0.12d*width));
views.get("paneltest1_labelavgtitle").vw.setWidth((int)((0.32d*width) - (0.12d*width)));
views.get("paneltest1_labelavgtitle").vw.setTop((int)(0.14d*height));
views.get("paneltest1_labelavgtitle").vw.setHeight((int)((0.2d*height) - (0.14d*height)));
views.get("paneltest1_labelmaxval").vw.setLeft((int)(0.32d*width));
views.get("paneltest1_labelmaxval").vw.setWidth((int)((0.6d*width) - (0.32d*width)));
views.get("paneltest1_labelmaxval").vw.setTop((int)(0.02d*height));
views.get("paneltest1_labelmaxval").vw.setHeight((int)((0.08d*height) - (0.02d*height)));
views.get("paneltest1_labelminval").vw.setLeft((int)(0.32d*width));
views.get("paneltest1_labelminval").vw.setWidth((int)((0.6d*width) - (0.32d*width)));
views.get("paneltest1_labelminval").vw.setTop((int)(0.08d*height));
views.get("paneltest1_labelminval").vw.setHeight((int)((0.14d*height) - (0.08d*height)));
views.get("paneltest1_labelavgval").vw.setLeft((int)(0.32d*width));
views.get("paneltest1_labelavgval").vw.setWidth((int)((0.6d*width) - (0.32d*width)));
views.get("paneltest1_labelavgval").vw.setTop((int)(0.14d*height));
views.get("paneltest1_labelavgval").vw.setHeight((int)((0.2d*height) - (0.14d*height)));
// The reset button shares the third row's band from 0.14 to 0.2 and covers 0.66 to 0.98 of width,
// right of the value column that ends at 0.6.
views.get("btnreset").vw.setLeft((int)(0.66d*width));
views.get("btnreset").vw.setWidth((int)((0.98d*width) - (0.66d*width)));
views.get("btnreset").vw.setTop((int)(0.14d*height));
views.get("btnreset").vw.setHeight((int)((0.2d*height) - (0.14d*height)));
views.get("paneltest2").vw.setLeft((int)(0.0d*width));
views.get("paneltest2").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
// Third band spans 0.39 to 0.91 of height, 0.52 of height tall, and its lowest child ends at
// exactly 0.52.
views.get("paneltest2").vw.setTop((int)(0.39d*height));
views.get("paneltest2").vw.setHeight((int)((0.91d*height) - (0.39d*height)));
views.get("paneltest2_labeltitle1").vw.setLeft((int)(0.02d*width));
views.get("paneltest2_labeltitle1").vw.setWidth((int)((0.5d*width) - (0.02d*width)));
views.get("paneltest2_labeltitle1").vw.setTop((int)(0.02d*height));
views.get("paneltest2_labeltitle1").vw.setHeight((int)((0.12d*height) - (0.02d*height)));
views.get("paneltest2_labelunitval").vw.setLeft((int)(0.6d*width));
views.get("paneltest2_labelunitval").vw.setWidth((int)((0.98d*width) - (0.6d*width)));
views.get("paneltest2_labelunitval").vw.setTop((int)(0.02d*height));
views.get("paneltest2_labelunitval").vw.setHeight((int)((0.12d*height) - (0.02d*height)));
// The two large labels span the full width and stack at 0.18 to 0.38 and 0.48 to 0.52 of height,
// below the title row at 0.02 to 0.12.
views.get("paneltest2_labelpowerval").vw.setLeft((int)(0.0d*width));
views.get("paneltest2_labelpowerval").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
views.get("paneltest2_labelpowerval").vw.setTop((int)(0.18d*height));
views.get("paneltest2_labelpowerval").vw.setHeight((int)((0.38d*height) - (0.18d*height)));
views.get("paneltest2_labelnowval").vw.setLeft((int)(0.0d*width));
views.get("paneltest2_labelnowval").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
views.get("paneltest2_labelnowval").vw.setTop((int)(0.48d*height));
views.get("paneltest2_labelnowval").vw.setHeight((int)((0.52d*height) - (0.48d*height)));
views.get("paneltoolback").vw.setLeft((int)(0.0d*width));
views.get("paneltoolback").vw.setWidth((int)((1.0d*width) - (0.0d*width)));
// Bottom strip from 0.92 to 1.0 of height is 0.08 of height tall, the same height each tool panel
// inside it gets.
views.get("paneltoolback").vw.setTop((int)(0.92d*height));
views.get("paneltoolback").vw.setHeight((int)((1.0d*height) - (0.92d*height)));
// Four tool panels, each 0.2 of width, start at 0.04, 0.28, 0.52 and 0.76, leaving 0.04 between
// them and 0.04 at the right edge.
views.get("paneltool1").vw.setLeft((int)(0.04d*width));
views.get("paneltool1").vw.setWidth((int)((0.24d*width) - (0.04d*width)));
views.get("paneltool1").vw.setTop((int)(0.0d*height));
views.get("paneltool1").vw.setHeight((int)((0.08d*height) - (0.0d*height)));
// Inside a tool panel the icon runs 0.06 to 0.14 of width, centred at 0.10 in the 0.2-wide panel,
// with the label below at 0.05 to 0.08 of height spanning the whole panel width.
views.get("imageviewtool1").vw.setLeft((int)(0.06d*width));
views.get("imageviewtool1").vw.setWidth((int)((0.14d*width) - (0.06d*width)));
views.get("imageviewtool1").vw.setTop((int)(0.01d*height));
views.get("imageviewtool1").vw.setHeight((int)((0.05d*height) - (0.01d*height)));
views.get("labeltool1").vw.setLeft((int)(0.0d*width));
views.get("labeltool1").vw.setWidth((int)((0.2d*width) - (0.0d*width)));
views.get("labeltool1").vw.setTop((int)(0.05d*height));
views.get("labeltool1").vw.setHeight((int)((0.08d*height) - (0.05d*height)));
views.get("paneltool2").vw.setLeft((int)(0.28d*width));
views.get("paneltool2").vw.setWidth((int)((0.48d*width) - (0.28d*width)));
views.get("paneltool2").vw.setTop((int)(0.0d*height));
views.get("paneltool2").vw.setHeight((int)((0.08d*height) - (0.0d*height)));
// Same icon and label fractions as the first tool, so all four tool panels match only while these
// sets are changed together.
views.get("imageviewtool2").vw.setLeft((int)(0.06d*width));
views.get("imageviewtool2").vw.setWidth((int)((0.14d*width) - (0.06d*width)));
views.get("imageviewtool2").vw.setTop((int)(0.01d*height));
views.get("imageviewtool2").vw.setHeight((int)((0.05d*height) - (0.01d*height)));
views.get("labeltool2").vw.setLeft((int)(0.0d*width));
views.get("labeltool2").vw.setWidth((int)((0.2d*width) - (0.0d*width)));
views.get("labeltool2").vw.setTop((int)(0.05d*height));
views.get("labeltool2").vw.setHeight((int)((0.08d*height) - (0.05d*height)));
views.get("paneltool3").vw.setLeft((int)(0.52d*width));
views.get("paneltool3").vw.setWidth((int)((0.72d*width) - (0.52d*width)));
views.get("paneltool3").vw.setTop((int)(0.0d*height));
views.get("paneltool3").vw.setHeight((int)((0.08d*height) - (0.0d*height)));
views.get("imageviewtool3").vw.setLeft((int)(0.06d*width));
views.get("imageviewtool3").vw.setWidth((int)((0.14d*width) - (0.06d*width)));
views.get("imageviewtool3").vw.setTop((int)(0.01d*height));
views.get("imageviewtool3").vw.setHeight((int)((0.05d*height) - (0.01d*height)));
views.get("labeltool3").vw.setLeft((int)(0.0d*width));
views.get("labeltool3").vw.setWidth((int)((0.2d*width) - (0.0d*width)));
views.get("labeltool3").vw.setTop((int)(0.05d*height));
views.get("labeltool3").vw.setHeight((int)((0.08d*height) - (0.05d*height)));
views.get("paneltool4").vw.setLeft((int)(0.76d*width));
views.get("paneltool4").vw.setWidth((int)((0.96d*width) - (0.76d*width)));
views.get("paneltool4").vw.setTop((int)(0.0d*height));
views.get("paneltool4").vw.setHeight((int)((0.08d*height) - (0.0d*height)));
views.get("imageviewtool4").vw.setLeft((int)(0.06d*width));
views.get("imageviewtool4").vw.setWidth((int)((0.14d*width) - (0.06d*width)));
views.get("imageviewtool4").vw.setTop((int)(0.01d*height));
views.get("imageviewtool4").vw.setHeight((int)((0.05d*height) - (0.01d*height)));
views.get("labeltool4").vw.setLeft((int)(0.0d*width));
views.get("labeltool4").vw.setWidth((int)((0.2d*width) - (0.0d*width)));
views.get("labeltool4").vw.setTop((int)(0.05d*height));
views.get("labeltool4").vw.setHeight((int)((0.08d*height) - (0.05d*height)));
// The reconnect panel spans 0.12 to 0.88 of width, 0.76 wide, and 0.3 to 0.72 of height.
views.get("panelmemureconnect").vw.setLeft((int)(0.12d*width));
views.get("panelmemureconnect").vw.setWidth((int)((0.88d*width) - (0.12d*width)));
views.get("panelmemureconnect").vw.setTop((int)(0.3d*height));
views.get("panelmemureconnect").vw.setHeight((int)((0.72d*height) - (0.3d*height)));
// The icon is centred in the 0.76-wide panel, since the midpoint of 0.23 to 0.53 is 0.38, half of
// 0.76; the title below fills the panel's full width.
views.get("panelmemureconnect_imgico").vw.setLeft((int)(0.23d*width));
views.get("panelmemureconnect_imgico").vw.setWidth((int)((0.53d*width) - (0.23d*width)));
views.get("panelmemureconnect_imgico").vw.setTop((int)(0.05d*height));
views.get("panelmemureconnect_imgico").vw.setHeight((int)((0.15d*height) - (0.05d*height)));
views.get("panelmemureconnect_labeltitle").vw.setLeft((int)(0.0d*width));
views.get("panelmemureconnect_labeltitle").vw.setWidth((int)((0.76d*width) - (0.0d*width)));
views.get("panelmemureconnect_labeltitle").vw.setTop((int)(0.17d*height));
views.get("panelmemureconnect_labeltitle").vw.setHeight((int)((0.24d*height) - (0.17d*height)));
// Two buttons share the row 0.28 to 0.38, at 0.05 to 0.35 and 0.41 to 0.71, leaving 0.05 at each
// side and 0.06 between them within the 0.76 panel width.
views.get("panelmemureconnect_btnreconnect").vw.setLeft((int)(0.05d*width));
views.get("panelmemureconnect_btnreconnect").vw.setWidth((int)((0.35d*width) - (0.05d*width)));
views.get("panelmemureconnect_btnreconnect").vw.setTop((int)(0.28d*height));
views.get("panelmemureconnect_btnreconnect").vw.setHeight((int)((0.38d*height) - (0.28d*height)));
views.get("panelmemudisbind_btnresearch").vw.setLeft((int)(0.41d*width));
views.get("panelmemudisbind_btnresearch").vw.setWidth((int)((0.71d*width) - (0.41d*width)));
views.get("panelmemudisbind_btnresearch").vw.setTop((int)(0.28d*height));
views.get("panelmemudisbind_btnresearch").vw.setHeight((int)((0.38d*height) - (0.28d*height)));

}
}
