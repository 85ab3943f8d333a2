/*
 * Precomputes the geometry of 34 template shapes (indices 0 to 33), each split into one to six
 * regions, and keeps it in static arrays indexed [shape][region]. For every region, initTemplate
 * stores a clip outline, a Region built from it, a boolean flag, the top-left corner of a centred
 * item box and a secondary item position; buildPathMap separately stores divider strokes keyed by
 * shape id. All coordinates come from screenWidth and screenHeight by integer arithmetic, so the
 * size must be known first: either set through the setters or loaded from the display by
 * loadScreenSize when initTemplate gets true. Calling initTemplate again with a new size replaces
 * every filled slot and every divider entry. regionCounts gives, per shape, how many region slots
 * initTemplate fills, which matches what it builds for every shape.
 */
package com.quasator.thumbnailmaker.top;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.quasator.thumbnailmaker.R;
import com.quasator.thumbnailmaker.common.MyApplication;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Clip shapes of the templates, scaled to the template size
public class TemplateShapes {

    // Number of regions of each shape
    public static int[] regionCounts = {1, 2, 2, 2, 2, 2, 2, 2, 2, 2, 3, 2, 4, 2, 3, 3, 2, 2, 3, 3, 2, 3, 3, 6, 2, 2, 1, 1, 2, 2,
            4, 4, 6, 4};

    // 背景中每个区域的像素起始坐标点
    static int[][][] anchors = new int[35][6][2];
    // Position of the secondary item in each region
    static int[][][] offsets = new int[35][6][2];

    /**
     * Outline of each region, indexed [shape][region]; six columns cover the largest entry in
     * regionCounts (shapes 23 and 32). Slots past a shape's region count stay null. For shapes 1
     * to 9, 11, 13, 16, 17, 20, 24, 25, 28 and 29, slot 1 holds the very same Path object as slot
     * 0, so editing one edits both.
     */
    public static Path[][] paths = new Path[35][6];
    /**
     * Every coordinate in this class is derived from this width; it stays 0 until a setter or
     * loadScreenSize writes it, and the getters treat any value of 0 or less as not yet loaded.
     */
    private static int screenWidth;
    /**
     * When filled by loadScreenSize this is not the display height but the width times a ratio
     * from resources, so the template keeps a fixed aspect ratio on any screen.
     */
    private static int screenHeight;
    /**
     * Width in pixels of the box that the anchors centre; initTemplate resets it to 62 and then
     * scales it on every call, so it only holds a meaningful value after initTemplate has run.
     */
    static int itemWidth;
    static int itemHeight;
    /**
     * Subtracted from a region's right edge to give most of the offsets x values; for a 1080 wide
     * template it becomes 75, so a right edge at 1080 yields 1005.
     */
    static int itemInsetX;
    /**
     * Read only by shapes 16 and 17, whose secondary item sits near the bottom edge, at
     * screenHeight minus this value.
     */
    static int itemInsetY;
    // Shapes made of a single region
    public static List<Integer> fullSizeIds = Arrays.asList(0,26,27);

    /**
     * Divider strokes keyed by shape id, filled by buildPathMap; shapes 0, 8, 9, 13, 26 and 27 get
     * no entry, so get() returns null for them. Because put() replaces any entry under the same
     * key, a second buildPathMap run swaps in fresh Paths, and references held from the earlier
     * run keep the old coordinates.
     */
    public static Map<Integer, Path> shapePaths = new HashMap<>();

    // Divider lines drawn between the regions of each shape
    public static void buildPathMap() {
        // Reads screenWidth and screenHeight at call time, so they must be set beforehand;
        // initTemplate takes care of that order. Each divider uses the same formulas as the inner
        // edges of that shape's regions in initTemplate. With a 1080 x 600 template, divider 1 is
        // the vertical line at x = 540 separating the two halves.
        Path divider1 = new Path();
        divider1.moveTo(screenWidth / 2, 0);
        divider1.lineTo(screenWidth / 2, screenHeight);
        shapePaths.put(1, divider1);
        Path divider2 = new Path();
        divider2.moveTo(0, screenHeight / 2);
        divider2.lineTo(screenWidth, screenHeight / 2);
        shapePaths.put(2, divider2);
        // An L-shaped stroke from (0, h/2) to (w/3, h/2) and down to (w/3, h), tracing the notch
        // cut out of shape 3; at 1080 x 600 that is (0,300), (360,300), (360,600).
        Path divider3 = new Path();
        divider3.moveTo(0, screenHeight / 2);
        divider3.lineTo(screenWidth / 3, screenHeight / 2);
        divider3.lineTo(screenWidth / 3, screenHeight);
        shapePaths.put(3, divider3);
        // Dividers 4 and 5 are single slanted lines, from (360,0) to (720,600) and from (720,0) to
        // (360,600) at 1080 x 600, matching the slanted edges of shapes 4 and 5.
        Path divider4 = new Path();
        divider4.moveTo(screenWidth / 3, 0);
        divider4.lineTo(screenWidth * 2 / 3, screenHeight);
        shapePaths.put(4, divider4);
        Path divider5 = new Path();
        divider5.moveTo(screenWidth * 2 / 3, 0);
        divider5.lineTo(screenWidth / 3, screenHeight);
        shapePaths.put(5, divider5);
        // The second moveTo starts a separate sub-path, so one Path holds both vertical lines, at
        // x = 180 and x = 900 for a 1080 wide template, bounding shape 6's central band.
        Path divider6 = new Path();
        divider6.moveTo(screenWidth / 6, 0);
        divider6.lineTo(screenWidth / 6, screenHeight);
        divider6.moveTo(screenWidth / 6 * 5, 0);
        divider6.lineTo(screenWidth / 6 * 5, screenHeight);
        shapePaths.put(6, divider6);
        // A jagged stroke using sevenths, fifteenths and twenty-firsts of the size; at 1080 x 600
        // it runs (617,0), (504,228), (576,228), (504,371), (576,371), (462,600), the same points
        // as the right edge of shape 7's outline.
        Path divider7 = new Path();
        divider7.moveTo(screenWidth * 4 / 7, 0);
        divider7.lineTo(screenWidth * 7 / 15, screenHeight * 8 / 21);
        divider7.lineTo(screenWidth * 8 / 15, screenHeight * 8 / 21);
        divider7.lineTo(screenWidth * 7 / 15, screenHeight * 13 / 21);
        divider7.lineTo(screenWidth * 8 / 15, screenHeight * 13 / 21);
        divider7.lineTo(screenWidth * 3 / 7, screenHeight);
        shapePaths.put(7, divider7);
        // A full-height vertical at x = w/2, then a separate horizontal from the centre to the
        // right edge, separating shape 10's left half from its two right quarters.
        Path divider10 = new Path();
        divider10.moveTo(screenWidth / 2, 0);
        divider10.lineTo(screenWidth / 2, screenHeight);
        divider10.moveTo(screenWidth / 2, screenHeight / 2);
        divider10.lineTo(screenWidth, screenHeight / 2);
        shapePaths.put(10, divider10);
        // A zigzag drawn right to left on a 750 x 420 reference grid, with y alternating between
        // 200/420 and 220/420 of the height. Multiplying before dividing keeps precision: 700 /
        // 750 alone would be 0 in integer maths, while 1080 * 700 / 750 gives 1008.
        Path divider11 = new Path();
        divider11.moveTo(screenWidth, screenHeight / 2);
        divider11.lineTo(screenWidth * 700 / 750, screenHeight * 200 / 420);
        divider11.lineTo(screenWidth * 620 / 750, screenHeight * 220 / 420);
        divider11.lineTo(screenWidth * 540 / 750, screenHeight * 200 / 420);
        divider11.lineTo(screenWidth * 460 / 750, screenHeight * 220 / 420);
        divider11.lineTo(screenWidth * 380 / 750, screenHeight * 200 / 420);
        divider11.lineTo(screenWidth * 300 / 750, screenHeight * 220 / 420);
        divider11.lineTo(screenWidth * 220 / 750, screenHeight * 200 / 420);
        divider11.lineTo(screenWidth * 140 / 750, screenHeight * 220 / 420);
        divider11.lineTo(screenWidth * 60 / 750, screenHeight * 200 / 420);
        divider11.lineTo(0, screenHeight / 2);
        shapePaths.put(11, divider11);
        // Two crossing lines at the centre, splitting shape 12 into quadrants.
        Path divider12 = new Path();
        divider12.moveTo(screenWidth / 2, 0);
        divider12.lineTo(screenWidth / 2, screenHeight);
        divider12.moveTo(0, screenHeight / 2);
        divider12.lineTo(screenWidth, screenHeight / 2);
        shapePaths.put(12, divider12);
        // Horizontal lines at one and two thirds of the height; at height 600 they sit at y = 200
        // and y = 400. Writing h / 3 * 2 divides first, so for a height not divisible by 3 the
        // second line can land one pixel above h * 2 / 3.
        Path divider14 = new Path();
        divider14.moveTo(0, screenHeight / 3);
        divider14.lineTo(screenWidth, screenHeight / 3);
        divider14.moveTo(0, screenHeight / 3 * 2);
        divider14.lineTo(screenWidth, screenHeight / 3 * 2);
        shapePaths.put(14, divider14);
        Path divider15 = new Path();
        divider15.moveTo(screenWidth / 3, 0);
        divider15.lineTo(screenWidth / 3, screenHeight);
        divider15.moveTo(screenWidth / 3 * 2, 0);
        divider15.lineTo(screenWidth / 3 * 2, screenHeight);
        shapePaths.put(15, divider15);
        // Traces the three lower sides of shape 16's trapezoid, from the top-right corner down to
        // (5w/6, h/4), across to (w/6, h/4) and back up to the origin.
        Path divider16 = new Path();
        divider16.moveTo(screenWidth, 0);
        divider16.lineTo(screenWidth / 6 * 5, screenHeight / 4);
        divider16.lineTo(screenWidth / 6, screenHeight / 4);
        divider16.lineTo(0, 0);
        shapePaths.put(16, divider16);
        // One diagonal from (0, h/2) to (w/3, h), the hypotenuse of shape 17's bottom-left
        // triangle.
        Path divider17 = new Path();
        divider17.moveTo(0, screenHeight / 2);
        divider17.lineTo(screenWidth / 3, screenHeight);
        shapePaths.put(17, divider17);
        Path divider18 = new Path();
        divider18.moveTo(screenWidth * 3 / 4, 0);
        divider18.lineTo(screenWidth / 2, screenHeight);
        divider18.moveTo(screenWidth / 2, 0);
        divider18.lineTo(screenWidth / 4, screenHeight);
        shapePaths.put(18, divider18);
        // A full-width line at three quarters of the height plus a vertical at x = w/2 that stops
        // at that line, matching shape 19's two upper cells and bottom strip.
        Path divider19 = new Path();
        divider19.moveTo(0, screenHeight * 3 / 4);
        divider19.lineTo(screenWidth, screenHeight * 3 / 4);
        divider19.moveTo(screenWidth / 2, 0);
        divider19.lineTo(screenWidth / 2, screenHeight * 3 / 4);
        shapePaths.put(19, divider19);
        // Quadratic curves for shapes 20, 24, 25 and 29 reuse the exact start, control and end
        // points of their region outlines. For divider 20 at 1080 x 600 the curve runs from
        // (540,0) with control (360,300) to (540,600); at its midpoint x = 0.25*540 + 0.5*360 +
        // 0.25*540 = 450, so it bows left.
        Path divider20 = new Path();
        divider20.moveTo(screenWidth / 2, 0);
        divider20.quadTo(screenWidth / 3, (float) (screenHeight / 2),
                screenWidth / 2, screenHeight);
        shapePaths.put(20, divider20);
        // A slanted line from (2w/5, 0) to (3w/5, h) plus a horizontal from the left edge to x =
        // w/2. At y = h/2 the slant passes through x = 2w/5 + w/10 = w/2, so the horizontal ends
        // exactly on it; at 1080 x 600 both meet at (540,300).
        Path divider21 = new Path();
        divider21.moveTo(screenWidth * 2 / 5, 0);
        divider21.lineTo(screenWidth * 3 / 5, screenHeight);
        divider21.moveTo(0, screenHeight / 2);
        divider21.lineTo(screenWidth / 2, screenHeight / 2);
        shapePaths.put(21, divider21);
        // Mirror of divider 21: the slant runs from (3w/5, 0) to (2w/5, h) and the horizontal goes
        // from x = w/2 to the right edge, again meeting the slant at the centre.
        Path divider22 = new Path();
        divider22.moveTo(screenWidth * 3 / 5, 0);
        divider22.lineTo(screenWidth * 2 / 5, screenHeight);
        divider22.moveTo(screenWidth / 2, screenHeight / 2);
        divider22.lineTo(screenWidth, screenHeight / 2);
        shapePaths.put(22, divider22);
        // Two verticals at thirds of the width and one horizontal at half height, the grid lines
        // of shape 23's 3 x 2 layout.
        Path divider23 = new Path();
        divider23.moveTo(screenWidth / 3, 0);
        divider23.lineTo(screenWidth / 3, screenHeight);
        divider23.moveTo(screenWidth / 3 * 2, 0);
        divider23.lineTo(screenWidth / 3 * 2, screenHeight);
        divider23.moveTo(0, screenHeight / 2);
        divider23.lineTo(screenWidth, screenHeight / 2);
        shapePaths.put(23, divider23);
        Path divider24 = new Path();
        divider24.moveTo(screenWidth / 3, 0);
        divider24.quadTo(screenWidth / 6, (float) (screenHeight / 2),
                screenWidth / 3, screenHeight);
        shapePaths.put(24, divider24);
        Path divider25 = new Path();
        divider25.moveTo(screenWidth / 3, 0);
        divider25.quadTo(screenWidth / 2, (float) (screenHeight / 2),
                screenWidth / 3, screenHeight);
        shapePaths.put(25, divider25);
        // A single vertical at two thirds of the width, x = 720 for a 1080 wide template.
        Path divider28 = new Path();
        divider28.moveTo(screenWidth * 2 / 3, 0);
        divider28.lineTo(screenWidth * 2 / 3, screenHeight);
        shapePaths.put(28, divider28);
        Path divider29 = new Path();
        divider29.moveTo(screenWidth * 3 / 4, 0);
        divider29.quadTo(screenWidth * 7 / 8, (float) (screenHeight / 2),
                screenWidth * 2 / 3, screenHeight);
        shapePaths.put(29, divider29);
        // The full-width horizontal at half height comes first; the two verticals then only span
        // the lower half, giving shape 30's top band and three bottom cells.
        Path divider30 = new Path();
        divider30.moveTo(0, screenHeight / 2);
        divider30.lineTo(screenWidth, screenHeight / 2);
        divider30.moveTo(screenWidth / 3, screenHeight / 2);
        divider30.lineTo(screenWidth / 3, screenHeight);
        divider30.moveTo(screenWidth / 3 * 2, screenHeight / 2);
        divider30.lineTo(screenWidth / 3 * 2, screenHeight);
        shapePaths.put(30, divider30);
        // A full-height vertical at x = 2w/3, then two horizontal stubs across the right third at
        // one and two thirds of the height, cutting that third into the three stacked cells of
        // shape 31.
        Path divider31 = new Path();
        divider31.moveTo(screenWidth / 3 * 2, 0);
        divider31.lineTo(screenWidth / 3 * 2, screenHeight);
        divider31.moveTo(screenWidth / 3 * 2, screenHeight / 3);
        divider31.lineTo(screenWidth, screenHeight / 3);
        divider31.moveTo(screenWidth / 3 * 2, screenHeight / 3 * 2);
        divider31.lineTo(screenWidth, screenHeight / 3 * 2);
        shapePaths.put(31, divider31);
        // Four separate sub-paths: a stub across the left third at h/3, a full-width line at 2h/3,
        // a full-height vertical at w/3, and a short vertical at 2w/3 in the bottom third,
        // outlining shape 32's five small cells and its large top-right block.
        Path divider32 = new Path();
        divider32.moveTo(0, screenHeight / 3);
        divider32.lineTo(screenWidth / 3, screenHeight / 3);
        divider32.moveTo(0, screenHeight / 3 * 2);
        divider32.lineTo(screenWidth, screenHeight / 3 * 2);
        divider32.moveTo(screenWidth / 3, 0);
        divider32.lineTo(screenWidth / 3, screenHeight);
        divider32.moveTo(screenWidth / 3 * 2, screenHeight / 3 * 2);
        divider32.lineTo(screenWidth / 3 * 2, screenHeight);
        shapePaths.put(32, divider32);
        // The main diagonal from (w/3, 0) to (2w/3, h) plus two segments ending on it. At 1080 x
        // 600 those ends are (504,240) and (576,360); the diagonal gives x = 360 + 360*y/600,
        // which is 504 at y = 240 and 576 at y = 360, so both segments touch it.
        Path divider33 = new Path();
        divider33.moveTo(screenWidth / 3, 0);
        divider33.lineTo(screenWidth / 3 * 2, screenHeight);
        divider33.moveTo(0, screenHeight / 5 * 4);
        divider33.lineTo(screenWidth / 15 * 7, screenHeight / 5 * 2);
        divider33.moveTo(screenWidth, screenHeight / 3);
        divider33.lineTo(screenWidth / 15 * 8, screenHeight / 5 * 3);
        shapePaths.put(33, divider33);
    }

    /**
     * Only stores the value; no path, region or divider changes until initTemplate or buildPathMap
     * runs again.
     */
    public static void setScreenHeight(int screenHeight) {
        TemplateShapes.screenHeight = screenHeight;
    }

    /**
     * Builds the paths, regions and item positions of every shape.
     */
    public static void initTemplate(Context context, boolean loadScreenSizeTmp) {
        // With the flag false, the width and height must already have been set through the
        // setters. If both are still 0, every coordinate computes to 0, each clip Rect is empty
        // and every Region ends up empty.
        if(loadScreenSizeTmp) {
            // 获取屏幕的宽和高
            loadScreenSize();
        }
        Log.d("Template", "init: templateWidth " + screenWidth);
        Log.d("Template", "init: templateHeight " + screenHeight);

        // Base sizes are reassigned before scaling on every call, so calling initTemplate several
        // times does not compound the scale.
        itemWidth = 62;
        itemHeight = 62;
        itemInsetX = 50;
        itemInsetY = 48;

        // Scale item sizes according to device width
        double newScale = 1.5;
        // Exactly 1080 keeps the default 1.5; wider than 1080 gives 2, 541 to 1079 gives 1, and
        // 540 or less gives 0.75. For example a width of 720 leaves the 62 px item unchanged, and
        // 1440 doubles it to 124.
        if (screenWidth > 1080) {
            newScale = 2;
        } else if (screenWidth < 1080) {
            if (screenWidth > 540) {
                newScale = 1;
            } else {
                newScale = 0.75;
            }
        }

        // The dividers depend only on the screen size, so building them before the item sizes are
        // scaled does not affect them.
        buildPathMap();

        // A compound assignment from int by double truncates back to int: at 0.75 the item becomes
        // 46 (46.5 cut), itemInsetX 37 and itemInsetY 36; at 1.5 they become 93, 75 and 72.
        itemWidth *= newScale;
        itemHeight *= newScale;
        itemInsetX *= newScale;
        itemInsetY *= newScale;

        // Path of clip regions

        // Shape 0
        paths[0][0] = new Path();
        // The full template rectangle, walked clockwise and closed by returning to the origin; it
        // is the only outline of shape 0.
        paths[0][0].moveTo(0, 0);
        paths[0][0].lineTo(screenWidth, 0);
        paths[0][0].lineTo(screenWidth, screenHeight);
        paths[0][0].lineTo(0, screenHeight);
        paths[0][0].lineTo(0, 0);
        // Only 1 block
        tiltable[0][0] = false;
        // Centring rule used throughout: (span - itemWidth) / 2 plus the span's start. With a 1080
        // x 600 template and a 93 px item this gives (493, 253).
        anchors[0][0][0] = (screenWidth - itemWidth) / 2;
        anchors[0][0][1] = (screenHeight - itemHeight) / 2;
        // Most offsets follow this pattern, x being the region's right edge minus itemInsetX and y
        // its top edge, so here (1005, 0) for 1080 wide.
        offsets[0][0][0] = screenWidth - itemInsetX;
        offsets[0][0][1] = 0;
        // Generate region
        RectF region11 = new RectF();
        // Region pattern repeated for every slot below: compute the path's float bounds, truncate
        // them to an int Rect, and let setPath fill the path clipped to that Rect. Straight
        // outlines with integer corners have whole-number bounds, so truncation loses nothing
        // there.
        paths[0][0].computeBounds(region11, true);
        Rect rect00 = new Rect((int)region11.left,(int)region11.top,(int)region11.right,(int)region11.bottom);
        regions[0][0] = new Region();
        regions[0][0].setPath(paths[0][0], new Region(rect00));

        // Shape 1
        paths[1][0] = new Path();
        // No moveTo precedes the first lineTo, so the contour starts at the origin; the outline is
        // the left half, (0,0) to (540,600) at 1080 x 600.
        paths[1][0].lineTo(screenWidth/2, 0);
        paths[1][0].lineTo(screenWidth/2, screenHeight);
        paths[1][0].lineTo(0, screenHeight);
        paths[1][0].lineTo(0, 0);
        tiltable[1][0] = false;
        // Slot 1 reuses slot 0's Path object, so both regions clip to the same left half; only the
        // flag, anchor and offset differ between them.
        paths[1][1] = paths[1][0];
        tiltable[1][1] = true;

        // Region 0's item is centred in the left half, x = (540 - 93) / 2 = 223, and region 1's in
        // the right half, x = 540 + 223 = 763, both at y = 253 for 1080 x 600.
        anchors[1][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[1][0][1] = (screenHeight - itemHeight) / 2;
        // Region 0's secondary item sits 75 px left of the centre line, at x = 465; region 1's at
        // 1005.
        offsets[1][0][0] = screenWidth / 2 - itemInsetX;
        offsets[1][0][1] = 0;
        anchors[1][1][0] = screenWidth / 2 + (screenWidth / 2 - itemWidth) / 2;
        anchors[1][1][1] = (screenHeight - itemHeight) / 2;
        offsets[1][1][0] = screenWidth - itemInsetX;
        offsets[1][1][1] = 0;
        // Generate region
        RectF region1 = new RectF();
        paths[1][0].computeBounds(region1, true);
        Rect rect10 = new Rect((int)region1.left, (int)region1.top, (int)region1.right, (int)region1.bottom);
        regions[1][0] = new Region();
        regions[1][0].setPath(paths[1][0], new Region(rect10));

        RectF region2 = new RectF();
        // Built from the same Path as regions[1][0], so the two Region objects cover identical
        // pixels though they are separate instances.
        paths[1][1].computeBounds(region2, true);
        Rect rect11 = new Rect((int)region2.left, (int)region2.top, (int)region2.right, (int)region2.bottom);
        regions[1][1] = new Region();
        regions[1][1].setPath(paths[1][1], new Region(rect11));

        // Shape 2
        paths[2][0] = new Path();
        // The bottom edge uses float division, so for an odd height such as 601 it lies at 300.5;
        // the int cast of the bounds then clips the region at 300.
        paths[2][0].lineTo(screenWidth, 0);
        paths[2][0].lineTo(screenWidth, screenHeight / 2.0f);
        paths[2][0].lineTo(0, screenHeight / 2.0f);
        paths[2][0].lineTo(0, 0);
        tiltable[2][0] = false;
        // As in shape 1, the second slot shares the first Path, so both regions of shape 2 cover
        // the top half.
        paths[2][1] = paths[2][0];
        tiltable[2][1] = true;
        // Anchors centre the item in the top and bottom halves: y = (300 - 93) / 2 = 103 and 300 +
        // 103 = 403 at height 600; the matching offsets sit at y = 0 and y = 300.
        anchors[2][0][0] = (screenWidth - itemWidth) / 2;
        anchors[2][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[2][0][0] = screenWidth - itemInsetX;
        offsets[2][0][1] = 0;
        anchors[2][1][0] = (screenWidth - itemWidth) / 2;
        anchors[2][1][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[2][1][0] = screenWidth - itemInsetX;
        offsets[2][1][1] = screenHeight / 2;
        // Generate region
        RectF region21 = new RectF();
        paths[2][0].computeBounds(region21, true);
        Rect rect20 = new Rect((int)region21.left, (int)region21.top, (int)region21.right, (int)region21.bottom);
        regions[2][0] = new Region();
        regions[2][0].setPath(paths[2][0], new Region(rect20));

        RectF region22 = new RectF();
        paths[2][1].computeBounds(region22, true);
        Rect rect21 = new Rect((int)region22.left, (int)region22.top, (int)region22.right, (int)region22.bottom);
        regions[2][1] = new Region();
        regions[2][1].setPath(paths[2][1], new Region(rect21));

        // Shape 3
        paths[3][0] = new Path();
        // Starts at the origin implicitly and cuts out the bottom-left block; at 1080 x 600 the
        // vertices are (0,0), (1080,0), (1080,600), (360,600), (360,300), (0,300).
        paths[3][0].lineTo(screenWidth, 0);
        paths[3][0].lineTo(screenWidth, screenHeight);
        paths[3][0].lineTo(screenWidth / 3, screenHeight);
        paths[3][0].lineTo(screenWidth / 3, screenHeight / 2);
        paths[3][0].lineTo(0, screenHeight / 2);
        paths[3][0].lineTo(0, 0);
        tiltable[3][0] = false;
        paths[3][1] = paths[3][0];
        tiltable[3][1] = true;
        // Region 0's anchor is centred on the whole template, while region 1's sits in the cut-out
        // block w/3 wide and h/2 tall: x = (360 - 93) / 2 = 133, y = 103 + 300 = 403, with its
        // offset at (285, 300).
        anchors[3][0][0] = (screenWidth - itemWidth) / 2;
        anchors[3][0][1] = (screenHeight - itemHeight) / 2;
        offsets[3][0][0] = screenWidth - itemInsetX;
        offsets[3][0][1] = 0;
        anchors[3][1][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[3][1][1] = (screenHeight / 2 - itemHeight) / 2
                + (screenHeight / 2);
        offsets[3][1][0] = screenWidth / 3 - itemInsetX;
        offsets[3][1][1] = screenHeight / 2;
        // Generate region
        RectF region31 = new RectF();
        paths[3][0].computeBounds(region31, true);
        Rect rect30 = new Rect((int)region31.left, (int)region31.top, (int)region31.right, (int)region31.bottom);
        regions[3][0] = new Region();
        regions[3][0].setPath(paths[3][0], new Region(rect30));

        RectF region32 = new RectF();
        paths[3][1].computeBounds(region32, true);
        Rect rect31 = new Rect((int)region32.left, (int)region32.top, (int)region32.right, (int)region32.bottom);
        regions[3][1] = new Region();
        regions[3][1].setPath(paths[3][1], new Region(rect31));

        // Shape 4
        paths[4][0] = new Path();
        // Left part bounded by a slanted right edge from (w/3, 0) to (2w/3, h), (360,0) to
        // (720,600) at 1080 x 600, the same line as divider 4.
        paths[4][0].lineTo(screenWidth / 3, 0);
        paths[4][0].lineTo(screenWidth / 3 * 2, screenHeight);
        paths[4][0].lineTo(0, screenHeight);
        paths[4][0].lineTo(0, 0);
        tiltable[4][0] = false;
        paths[4][1] = paths[4][0];
        tiltable[4][1] = true;
        // Anchors use plain left and right halves rather than the slanted boundary. Region 0's
        // offset is the top-left corner (0, 0) instead of a right edge minus the inset.
        anchors[4][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[4][0][1] = (screenHeight - itemHeight) / 2;
        offsets[4][0][0] = 0;
        offsets[4][0][1] = 0;
        anchors[4][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[4][1][1] = (screenHeight - itemHeight) / 2;
        offsets[4][1][0] = screenWidth - itemInsetX;
        offsets[4][1][1] = 0;
        // Generate region
        RectF region41 = new RectF();
        paths[4][0].computeBounds(region41, true);
        Rect rect40 = new Rect((int)region41.left, (int)region41.top, (int)region41.right, (int)region41.bottom);
        regions[4][0] = new Region();
        regions[4][0].setPath(paths[4][0], new Region(rect40));

        RectF region42 = new RectF();
        paths[4][1].computeBounds(region42, true);
        Rect rect41 = new Rect((int)region42.left, (int)region42.top, (int)region42.right, (int)region42.bottom);
        regions[4][1] = new Region();
        regions[4][1].setPath(paths[4][1], new Region(rect41));

        // Shape 5
        paths[5][0] = new Path();
        // Same layout as shape 4 with the slant reversed, running from (720,0) down to (360,600)
        // at 1080 x 600.
        paths[5][0].lineTo(screenWidth / 3 * 2, 0);
        paths[5][0].lineTo(screenWidth / 3, screenHeight);
        paths[5][0].lineTo(0, screenHeight);
        paths[5][0].lineTo(0, 0);
        tiltable[5][0] = false;
        paths[5][1] = paths[5][0];
        tiltable[5][1] = true;
        // Anchors and offsets are the same values as in shape 4, including region 0's secondary
        // item at the top-left corner.
        anchors[5][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[5][0][1] = (screenHeight - itemHeight) / 2;
        offsets[5][0][0] = 0;
        offsets[5][0][1] = 0;
        anchors[5][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[5][1][1] = (screenHeight - itemHeight) / 2;
        offsets[5][1][0] = screenWidth - itemInsetX;
        offsets[5][1][1] = 0;
        // Generate region
        RectF region51 = new RectF();
        paths[5][0].computeBounds(region51, true);
        Rect rect50 = new Rect((int)region51.left, (int)region51.top, (int)region51.right, (int)region51.bottom);
        regions[5][0] = new Region();
        regions[5][0].setPath(paths[5][0], new Region(rect50));

        RectF region52 = new RectF();
        paths[5][1].computeBounds(region52, true);
        Rect rect51 = new Rect((int)region52.left, (int)region52.top, (int)region52.right, (int)region52.bottom);
        regions[5][1] = new Region();
        regions[5][1].setPath(paths[5][1], new Region(rect51));

        // Shape 6
        paths[6][0] = new Path();
        // A moveTo is needed here because the outline does not touch the origin: it is the central
        // band from x = w/6 to x = 5w/6, 180 to 900 when the width is 1080.
        paths[6][0].moveTo(screenWidth / 6, 0);
        paths[6][0].lineTo(screenWidth / 6 * 5, 0);
        paths[6][0].lineTo(screenWidth / 6 * 5, screenHeight);
        paths[6][0].lineTo(screenWidth / 6, screenHeight);
        paths[6][0].lineTo(screenWidth / 6, 0);
        tiltable[6][0] = false;
        paths[6][1] = paths[6][0];
        tiltable[6][1] = true;
        // Region 0's item is centred on the full width with its secondary item at 900 - 75 = 825;
        // region 1's item is centred in the left strip, x = (180 - 93) / 2 = 43, with the
        // secondary item at 1005.
        anchors[6][0][0] = (screenWidth - itemWidth) / 2;
        anchors[6][0][1] = (screenHeight - itemHeight) / 2;
        offsets[6][0][0] = screenWidth / 6 * 5 - itemInsetX;
        offsets[6][0][1] = 0;
        anchors[6][1][0] = (screenWidth / 6 - itemWidth) / 2;
        anchors[6][1][1] = (screenHeight - itemHeight) / 2;
        offsets[6][1][0] = screenWidth - itemInsetX;
        offsets[6][1][1] = 0;
        // Generate region
        RectF region61 = new RectF();
        paths[6][0].computeBounds(region61, true);
        Rect rect60 = new Rect((int)region61.left, (int)region61.top, (int)region61.right, (int)region61.bottom);
        regions[6][0] = new Region();
        regions[6][0].setPath(paths[6][0], new Region(rect60));

        RectF region62 = new RectF();
        paths[6][1].computeBounds(region62, true);
        Rect rect61 = new Rect((int)region62.left, (int)region62.top, (int)region62.right, (int)region62.bottom);
        regions[6][1] = new Region();
        regions[6][1].setPath(paths[6][1], new Region(rect61));

        // Shape 7
        paths[7][0] = new Path();
        // At 1080 x 600 the jagged right edge runs (617,0), (504,228), (576,228), (504,371),
        // (576,371), (462,600); integer division truncates each value, e.g. 4 * 1080 / 7 = 617.
        paths[7][0].moveTo(screenWidth * 4 / 7, 0);
        paths[7][0].lineTo(screenWidth * 7 / 15, screenHeight * 8 / 21);
        paths[7][0].lineTo(screenWidth * 8 / 15, screenHeight * 8 / 21);
        paths[7][0].lineTo(screenWidth * 7 / 15, screenHeight * 13 / 21);
        paths[7][0].lineTo(screenWidth * 8 / 15, screenHeight * 13 / 21);
        paths[7][0].lineTo(screenWidth * 3 / 7, screenHeight);
        paths[7][0].lineTo(0, screenHeight);
        paths[7][0].lineTo(0, 0);
        tiltable[7][0] = false;
        paths[7][1] = paths[7][0];
        tiltable[7][1] = true;
        // Anchors centre on the left and right halves; as in shapes 4 and 5, region 0's secondary
        // item is placed at (0, 0).
        anchors[7][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[7][0][1] = (screenHeight - itemHeight) / 2;
        offsets[7][0][0] = 0;
        offsets[7][0][1] = 0;
        anchors[7][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[7][1][1] = (screenHeight - itemHeight) / 2;
        offsets[7][1][0] = screenWidth - itemInsetX;
        offsets[7][1][1] = 0;
        // Generate region
        RectF region71 = new RectF();
        paths[7][0].computeBounds(region71, true);
        Rect rect70 = new Rect((int)region71.left, (int)region71.top, (int)region71.right, (int)region71.bottom);
        regions[7][0] = new Region();
        regions[7][0].setPath(paths[7][0], new Region(rect70));

        RectF region72 = new RectF();
        paths[7][1].computeBounds(region72, true);
        Rect rect71 = new Rect((int)region72.left, (int)region72.top, (int)region72.right, (int)region72.bottom);
        regions[7][1] = new Region();
        regions[7][1].setPath(paths[7][1], new Region(rect71));

        // Shape 8
        paths[8][0] = new Path();
        // A ten-vertex closed outline on a 750 x 420 reference grid, each point scaled by w/750
        // and h/420; multiplying first keeps precision. The first vertex at 1080 x 600 is (252,
        // 128), from 175 * 1080 / 750 and 90 * 600 / 420.
        paths[8][0].moveTo(screenWidth * 175 / 750, screenHeight * 90 / 420);
        paths[8][0].lineTo(screenWidth * 210 / 750, screenHeight * 170 / 420);
        paths[8][0].lineTo(screenWidth * 300 / 750, screenHeight * 185 / 420);
        paths[8][0].lineTo(screenWidth * 235 / 750, screenHeight * 245 / 420);
        paths[8][0].lineTo(screenWidth * 250 / 750, screenHeight * 330 / 420);
        paths[8][0].lineTo(screenWidth * 175 / 750, screenHeight * 290 / 420);
        paths[8][0].lineTo(screenWidth * 95 / 750, screenHeight * 330 / 420);
        paths[8][0].lineTo(screenWidth * 110 / 750, screenHeight * 245 / 420);
        paths[8][0].lineTo(screenWidth * 45 / 750, screenHeight * 185 / 420);
        paths[8][0].lineTo(screenWidth * 135 / 750, screenHeight * 170 / 420);
        paths[8][0].lineTo(screenWidth * 175 / 750, screenHeight * 90 / 420);
        // Here the flag pattern is reversed from shapes 1 to 7: slot 0 gets true and slot 1, which
        // shares the same outline, gets false.
        tiltable[8][0] = true;
        paths[8][1] = paths[8][0];
        tiltable[8][1] = false;
        // Region 0's item is centred in the right half at (763, 253). Region 1's item is centred
        // horizontally on the top vertex: 252 - 93 / 2 = 206. Its secondary item goes to the
        // second vertex: 210 * 1080 / 750 = 302 minus 75 gives 227, and 170 * 600 / 420 = 242.
        anchors[8][0][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[8][0][1] = (screenHeight - itemHeight) / 2;
        offsets[8][0][0] = screenWidth - itemInsetX;
        offsets[8][0][1] = 0;
        anchors[8][1][0] = screenWidth * 175 / 750 - itemWidth / 2;
        anchors[8][1][1] = (screenHeight - itemHeight) / 2;
        offsets[8][1][0] = screenWidth * 210 / 750 - itemInsetX;
        offsets[8][1][1] = screenHeight * 170 / 420;
        // Generate region
        RectF region81 = new RectF();
        paths[8][0].computeBounds(region81, true);
        Rect rect80 = new Rect((int)region81.left, (int)region81.top, (int)region81.right, (int)region81.bottom);
        regions[8][0] = new Region();
        regions[8][0].setPath(paths[8][0], new Region(rect80));

        RectF region82 = new RectF();
        paths[8][1].computeBounds(region82, true);
        Rect rect81 = new Rect((int)region82.left, (int)region82.top, (int)region82.right, (int)region82.bottom);
        regions[8][1] = new Region();
        regions[8][1].setPath(paths[8][1], new Region(rect81));

        // Shape 9
        paths[9][0] = new Path();
        // A circle centred in the left half with a radius of w/6, 180 around (270, 300) at 1080 x
        // 600, spanning y 120 to 480. The radius follows the width only, so when the height is
        // below w/3 the circle extends past the top and bottom edges.
        paths[9][0].addCircle(screenWidth / 4, screenHeight / 2, screenWidth / 6,
                Path.Direction.CCW);
        tiltable[9][0] = true;
        paths[9][1] = paths[9][0];
        tiltable[9][1] = false;
        // Region 0's item goes in the right half. Region 1's secondary item is at x = 270 - 75 =
        // 195 and y = h/2 - w/5 = 300 - 216 = 84, which is above the circle's top at 120 for 1080
        // x 600.
        anchors[9][0][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[9][0][1] = (screenHeight - itemHeight) / 2;
        offsets[9][0][0] = screenWidth - itemInsetX;
        offsets[9][0][1] = 0;
        anchors[9][1][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[9][1][1] = (screenHeight - itemHeight) / 2;
        offsets[9][1][0] = screenWidth / 4 - itemInsetX;
        offsets[9][1][1] = screenHeight / 2
                - screenWidth / 5;
        // Generate region
        RectF region91 = new RectF();
        paths[9][0].computeBounds(region91, true);
        Rect rect90 = new Rect((int)region91.left, (int)region91.top, (int)region91.right, (int)region91.bottom);
        regions[9][0] = new Region();
        regions[9][0].setPath(paths[9][0], new Region(rect90));

        RectF region92 = new RectF();
        paths[9][1].computeBounds(region92, true);
        Rect rect91 = new Rect((int)region92.left, (int)region92.top, (int)region92.right, (int)region92.bottom);
        regions[9][1] = new Region();
        regions[9][1].setPath(paths[9][1], new Region(rect91));

        // Shape 10
        paths[10][0] = new Path();
        // Three separate Paths here: the left half, the top-right quarter and the bottom-right
        // quarter, so, unlike the shared-outline shapes, each region covers different pixels.
        paths[10][0].lineTo(screenWidth / 2, 0);
        paths[10][0].lineTo(screenWidth / 2, screenHeight);
        paths[10][0].lineTo(0, screenHeight);
        paths[10][0].lineTo(0, 0);
        tiltable[10][0] = false;
        paths[10][1] = new Path();
        paths[10][1].moveTo(screenWidth / 2, 0);
        paths[10][1].lineTo(screenWidth, 0);
        paths[10][1].lineTo(screenWidth, screenHeight / 2);
        paths[10][1].lineTo(screenWidth / 2, screenHeight / 2);
        paths[10][1].lineTo(screenWidth / 2, 0);
        tiltable[10][1] = false;
        paths[10][2] = new Path();
        // The start point uses float division while the closing lineTo uses integer halves; they
        // coincide for even sizes, but with width 1081 the start x is 540.5 and the close lands at
        // 540.
        paths[10][2].moveTo(screenWidth / 2.0f, screenHeight / 2.0f);
        paths[10][2].lineTo(screenWidth, screenHeight / 2);
        paths[10][2].lineTo(screenWidth, screenHeight);
        paths[10][2].lineTo(screenWidth / 2, screenHeight);
        paths[10][2].lineTo(screenWidth / 2, screenHeight / 2);
        tiltable[10][2] = false;
        // Left-half anchor (223, 253), top-right (763, 103), bottom-right (763, 403); the offsets
        // sit 75 px left of each region's right edge, at its top, e.g. (1005, 300) for the
        // bottom-right quarter.
        anchors[10][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[10][0][1] = (screenHeight - itemHeight) / 2;
        offsets[10][0][0] = screenWidth / 2 - itemInsetX;
        offsets[10][0][1] = 0;
        anchors[10][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[10][1][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[10][1][0] = screenWidth - itemInsetX;
        offsets[10][1][1] = 0;

        anchors[10][2][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[10][2][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[10][2][0] = screenWidth - itemInsetX;
        offsets[10][2][1] = screenHeight / 2;
        // Generate region
        RectF region101 = new RectF();
        paths[10][0].computeBounds(region101, true);
        Rect rect100 = new Rect((int)region101.left, (int)region101.top, (int)region101.right, (int)region101.bottom);
        regions[10][0] = new Region();
        regions[10][0].setPath(paths[10][0], new Region(rect100));

        RectF region102 = new RectF();
        paths[10][1].computeBounds(region102, true);
        Rect rect101 = new Rect((int)region102.left, (int)region102.top, (int)region102.right, (int)region102.bottom);
        regions[10][1] = new Region();
        regions[10][1].setPath(paths[10][1], new Region(rect101));

        RectF region103 = new RectF();
        paths[10][2].computeBounds(region103, true);
        Rect rect102 = new Rect((int)region103.left, (int)region103.top, (int)region103.right, (int)region103.bottom);
        regions[10][2] = new Region();
        regions[10][2].setPath(paths[10][2], new Region(rect102));

        // Shape 11
        paths[11][0] = new Path();
        // Top part ending at a zigzag near half height. At 1080 x 600 the zigzag x values are
        // 1008, 892, 777, 662, 547, 432, 316, 201, 86, with y alternating 285 and 314. The last
        // vertex is (0, 30), not the origin, so filling closes the contour with a straight segment
        // back up to (0,0).
        paths[11][0].lineTo(screenWidth, 0);
        paths[11][0].lineTo(screenWidth, screenHeight / 2);
        paths[11][0].lineTo(screenWidth * 700 / 750,
                screenHeight * 200 / 420);
        paths[11][0].lineTo(screenWidth * 620 / 750,
                screenHeight * 220 / 420);
        paths[11][0].lineTo(screenWidth * 540 / 750,
                screenHeight * 200 / 420);
        paths[11][0].lineTo(screenWidth * 460 / 750,
                screenHeight * 220 / 420);
        paths[11][0].lineTo(screenWidth * 380 / 750,
                screenHeight * 200 / 420);
        paths[11][0].lineTo(screenWidth * 300 / 750,
                screenHeight * 220 / 420);
        paths[11][0].lineTo(screenWidth * 220 / 750,
                screenHeight * 200 / 420);
        paths[11][0].lineTo(screenWidth * 140 / 750,
                screenHeight * 220 / 420);
        paths[11][0].lineTo(screenWidth * 60 / 750,
                screenHeight * 200 / 420);
        paths[11][0].lineTo(0, screenHeight / 2);
        paths[11][0].lineTo(0, screenHeight / 20);
        tiltable[11][0] = false;
        // Slot 1 shares this outline, so both regions of shape 11 cover the same area above the
        // zigzag.
        paths[11][1] = paths[11][0];
        tiltable[11][1] = true;

        // Anchors centre on the top and bottom halves, y 103 and 403 at height 600; offsets at
        // (1005, 0) and (1005, 300).
        anchors[11][0][0] = (screenWidth - itemWidth) / 2;
        anchors[11][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[11][0][0] = screenWidth - itemInsetX;
        offsets[11][0][1] = 0;

        anchors[11][1][0] = (screenWidth - itemWidth) / 2;
        anchors[11][1][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[11][1][0] = screenWidth - itemInsetX;
        offsets[11][1][1] = screenHeight / 2;
        // Generate region
        RectF region111 = new RectF();
        paths[11][0].computeBounds(region111, true);
        Rect rect110 = new Rect((int)region111.left, (int)region111.top, (int)region111.right, (int)region111.bottom);
        regions[11][0] = new Region();
        regions[11][0].setPath(paths[11][0], new Region(rect110));

        RectF region112 = new RectF();
        paths[11][1].computeBounds(region112, true);
        Rect rect111 = new Rect((int)region112.left, (int)region112.top, (int)region112.right, (int)region112.bottom);
        regions[11][1] = new Region();
        regions[11][1].setPath(paths[11][1], new Region(rect111));

        // Shape 12
        paths[12][0] = new Path();
        // Four independent quadrant Paths: top-left, top-right, bottom-left, bottom-right, in that
        // slot order.
        paths[12][0].lineTo(screenWidth / 2, 0);
        paths[12][0].lineTo(screenWidth / 2, screenHeight / 2);
        paths[12][0].lineTo(0, screenHeight / 2);
        paths[12][0].lineTo(0, 0);
        tiltable[12][0] = false;
        paths[12][1] = new Path();
        paths[12][1].moveTo(screenWidth / 2, 0);
        paths[12][1].lineTo(screenWidth, 0);
        paths[12][1].lineTo(screenWidth, screenHeight / 2);
        paths[12][1].lineTo(screenWidth / 2, screenHeight / 2);
        paths[12][1].lineTo(screenWidth / 2, 0);
        tiltable[12][1] = false;
        paths[12][2] = new Path();
        paths[12][2].moveTo(0, screenHeight / 2);
        paths[12][2].lineTo(0, screenHeight);
        paths[12][2].lineTo(screenWidth / 2, screenHeight);
        paths[12][2].lineTo(screenWidth / 2, screenHeight / 2);
        paths[12][2].lineTo(0, screenHeight / 2);
        tiltable[12][2] = false;
        paths[12][3] = new Path();
        paths[12][3].moveTo(screenWidth / 2, screenHeight / 2);
        paths[12][3].lineTo(screenWidth / 2, screenHeight);
        paths[12][3].lineTo(screenWidth, screenHeight);
        paths[12][3].lineTo(screenWidth, screenHeight / 2);
        paths[12][3].lineTo(screenWidth / 2, screenHeight / 2);
        tiltable[12][3] = false;
        // Each item is centred in its quadrant; at 1080 x 600 the anchors are (223,103),
        // (763,103), (223,403) and (763,403), and each offset sits at its quadrant's right edge
        // minus 75 and its top edge.
        anchors[12][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[12][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[12][0][0] = screenWidth / 2 - itemInsetX;
        offsets[12][0][1] = 0;
        anchors[12][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[12][1][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[12][1][0] = screenWidth - itemInsetX;
        offsets[12][1][1] = 0;

        anchors[12][2][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[12][2][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[12][2][0] = screenWidth / 2 - itemInsetX;
        offsets[12][2][1] = screenHeight / 2;

        anchors[12][3][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[12][3][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[12][3][0] = screenWidth - itemInsetX;
        offsets[12][3][1] = screenHeight / 2;
        // Generate region
        RectF region121 = new RectF();
        paths[12][0].computeBounds(region121, true);
        Rect rect120 = new Rect((int)region121.left, (int)region121.top, (int)region121.right, (int)region121.bottom);
        regions[12][0] = new Region();
        regions[12][0].setPath(paths[12][0], new Region(rect120));

        RectF region122 = new RectF();
        paths[12][1].computeBounds(region122, true);
        Rect rect121 = new Rect((int)region122.left, (int)region122.top, (int)region122.right, (int)region122.bottom);
        regions[12][1] = new Region();
        regions[12][1].setPath(paths[12][1], new Region(rect121));

        RectF region123 = new RectF();
        paths[12][2].computeBounds(region123, true);
        Rect rect122 = new Rect((int)region123.left, (int)region123.top, (int)region123.right, (int)region123.bottom);
        regions[12][2] = new Region();
        regions[12][2].setPath(paths[12][2], new Region(rect122));

        RectF region124 = new RectF();
        paths[12][3].computeBounds(region124, true);
        Rect rect123 = new Rect((int)region124.left, (int)region124.top, (int)region124.right, (int)region124.bottom);
        regions[12][3] = new Region();
        regions[12][3].setPath(paths[12][3], new Region(rect123));

        // Shape 13
        paths[13][0] = new Path();
        // Two cubic curves, each starting at (w/2, h/3) and ending at (w/2, 385/420 of h); the
        // second moveTo makes them separate open contours, and filling closes each with a straight
        // segment along x = w/2. Control x values mix width and height: at 1080 x 600 the left
        // curve goes from (540,200) via (455,0) and (40,250) to (540,550), and the right curve
        // mirrors it at 625 and 1040.
        paths[13][0].moveTo(screenWidth / 2, screenHeight / 3);
        paths[13][0].cubicTo((screenWidth / 2 - screenHeight / 7), 0,
                (screenWidth / 2 - screenHeight * 5 / 6),
                screenHeight * 5 / 12, screenWidth / 2, screenHeight * 385/420);
        paths[13][0].moveTo(screenWidth / 2, screenHeight / 3);
        paths[13][0].cubicTo((screenWidth / 2 + screenHeight / 7), 0,
                (screenWidth / 2 + screenHeight * 5 / 6),
                screenHeight * 5 / 12, screenWidth / 2, screenHeight * 385/420);
        // As in shapes 8 and 9, slot 0 is flagged true and slot 1, sharing the outline, false.
        tiltable[13][0] = true;
        paths[13][1] = paths[13][0];
        tiltable[13][1] = false;
        // Region 0's anchor is centred in the left quarter, x = (270 - 93) / 2 = 88, and region
        // 1's in the whole template, (493, 253). Region 1's secondary item sits at (465, 200),
        // near the curves' shared start point.
        anchors[13][0][0] = ((screenWidth / 4) - itemWidth) / 2;
        anchors[13][0][1] = (screenHeight - itemHeight) / 2;
        offsets[13][0][0] = screenWidth - itemInsetX;
        offsets[13][0][1] = 0;
        anchors[13][1][0] = (screenWidth - itemWidth) / 2;
        anchors[13][1][1] = (screenHeight - itemHeight) / 2;
        offsets[13][1][0] = (screenWidth / 2) - itemInsetX;
        offsets[13][1][1] = (screenHeight / 3);
        // Generate region
        RectF region131 = new RectF();
        paths[13][0].computeBounds(region131, true);
        Rect rect130 = new Rect((int)region131.left, (int)region131.top, (int)region131.right, (int)region131.bottom);
        regions[13][0] = new Region();
        regions[13][0].setPath(paths[13][0], new Region(rect130));

        RectF region132 = new RectF();
        paths[13][1].computeBounds(region132, true);
        Rect rect131 = new Rect((int)region132.left, (int)region132.top, (int)region132.right, (int)region132.bottom);
        regions[13][1] = new Region();
        regions[13][1].setPath(paths[13][1], new Region(rect131));

        // Shape 14
        paths[14][0] = new Path();
        // Three stacked horizontal bands, each a third of the height: 0-200, 200-400 and 400-600
        // at height 600.
        paths[14][0].lineTo(screenWidth, 0);
        paths[14][0].lineTo(screenWidth, screenHeight / 3);
        paths[14][0].lineTo(0, screenHeight / 3);
        paths[14][0].lineTo(0, 0);
        tiltable[14][0] = false;
        paths[14][1] = new Path();
        paths[14][1].moveTo(0, screenHeight / 3);
        paths[14][1].lineTo(screenWidth, screenHeight / 3);
        paths[14][1].lineTo(screenWidth, screenHeight / 3 * 2);
        paths[14][1].lineTo(0, screenHeight / 3 * 2);
        paths[14][1].lineTo(0, screenHeight / 3);
        tiltable[14][1] = false;
        paths[14][2] = new Path();
        paths[14][2].moveTo(0, screenHeight / 3 * 2);
        paths[14][2].lineTo(screenWidth, screenHeight / 3 * 2);
        paths[14][2].lineTo(screenWidth, screenHeight);
        paths[14][2].lineTo(0, screenHeight);
        paths[14][2].lineTo(0, screenHeight / 3 * 2);
        tiltable[14][2] = false;
        // Anchors centre the item in each band, y = 53, 253 and 453 at height 600; the offsets sit
        // at each band's top, y = 0, 200 and 400, with x = 1005.
        anchors[14][0][0] = (screenWidth - itemWidth) / 2;
        anchors[14][0][1] = (screenHeight / 3 - itemHeight) / 2;
        offsets[14][0][0] = screenWidth - itemInsetX;
        offsets[14][0][1] = 0;
        anchors[14][1][0] = (screenWidth - itemWidth) / 2;
        anchors[14][1][1] = screenHeight / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[14][1][0] = screenWidth - itemInsetX;
        offsets[14][1][1] = screenHeight / 3;

        anchors[14][2][0] = (screenWidth - itemWidth) / 2;
        anchors[14][2][1] = screenHeight * 2 / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[14][2][0] = screenWidth - itemInsetX;
        offsets[14][2][1] = screenHeight * 2 / 3;
        // Generate region
        RectF region141 = new RectF();
        paths[14][0].computeBounds(region141, true);
        Rect rect140 = new Rect((int)region141.left, (int)region141.top, (int)region141.right, (int)region141.bottom);
        regions[14][0] = new Region();
        regions[14][0].setPath(paths[14][0], new Region(rect140));

        RectF region142 = new RectF();
        paths[14][1].computeBounds(region142, true);
        Rect rect141 = new Rect((int)region142.left, (int)region142.top, (int)region142.right, (int)region142.bottom);
        regions[14][1] = new Region();
        regions[14][1].setPath(paths[14][1], new Region(rect141));

        RectF region143 = new RectF();
        paths[14][2].computeBounds(region143, true);
        Rect rect142 = new Rect((int)region143.left, (int)region143.top, (int)region143.right, (int)region143.bottom);
        regions[14][2] = new Region();
        regions[14][2].setPath(paths[14][2], new Region(rect142));

        // Shape 15
        paths[15][0] = new Path();
        // Three side-by-side vertical bands, at 0-360, 360-720 and 720-1080 for a 1080 wide
        // template.
        paths[15][0].lineTo(screenWidth / 3, 0);
        paths[15][0].lineTo(screenWidth / 3, screenHeight);
        paths[15][0].lineTo(0, screenHeight);
        paths[15][0].lineTo(0, 0);
        tiltable[15][0] = false;
        paths[15][1] = new Path();
        paths[15][1].moveTo(screenWidth / 3, 0);
        paths[15][1].lineTo(screenWidth / 3 * 2, 0);
        paths[15][1].lineTo(screenWidth / 3 * 2, screenHeight);
        paths[15][1].lineTo(screenWidth / 3, screenHeight);
        paths[15][1].lineTo(screenWidth / 3, 0);
        tiltable[15][1] = false;
        paths[15][2] = new Path();
        paths[15][2].moveTo(screenWidth / 3 * 2, 0);
        paths[15][2].lineTo(screenWidth, 0);
        paths[15][2].lineTo(screenWidth, screenHeight);
        paths[15][2].lineTo(screenWidth / 3 * 2, screenHeight);
        paths[15][2].lineTo(screenWidth / 3 * 2, 0);
        tiltable[15][2] = false;
        // Anchors at x 133, 493 and 853, all at y 253; secondary items at x 285, 645 and 1005,
        // each 75 px left of its band's right edge.
        anchors[15][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[15][0][1] = (screenHeight - itemHeight) / 2;
        offsets[15][0][0] = screenWidth / 3 - itemInsetX;
        offsets[15][0][1] = 0;
        anchors[15][1][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[15][1][1] = (screenHeight - itemHeight) / 2;
        offsets[15][1][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[15][1][1] = 0;

        anchors[15][2][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[15][2][1] = (screenHeight - itemHeight) / 2;
        offsets[15][2][0] = screenWidth - itemInsetX;
        offsets[15][2][1] = 0;
        // Generate region
        RectF region151 = new RectF();
        paths[15][0].computeBounds(region151, true);
        Rect rect150 = new Rect((int)region151.left, (int)region151.top, (int)region151.right, (int)region151.bottom);
        regions[15][0] = new Region();
        regions[15][0].setPath(paths[15][0], new Region(rect150));

        RectF region152 = new RectF();
        paths[15][1].computeBounds(region152, true);
        Rect rect151 = new Rect((int)region152.left, (int)region152.top, (int)region152.right, (int)region152.bottom);
        regions[15][1] = new Region();
        regions[15][1].setPath(paths[15][1], new Region(rect151));

        RectF region153 = new RectF();
        paths[15][2].computeBounds(region153, true);
        Rect rect152 = new Rect((int)region153.left, (int)region153.top, (int)region153.right, (int)region153.bottom);
        regions[15][2] = new Region();
        regions[15][2].setPath(paths[15][2], new Region(rect152));

        // Shape 16
        paths[16][0] = new Path();
        // A trapezoid along the top edge, starting at the origin implicitly: (0,0), (1080,0),
        // (900,150), (180,150) at 1080 x 600.
        paths[16][0].lineTo(screenWidth, 0);
        paths[16][0].lineTo(screenWidth / 6 * 5, screenHeight / 4);
        paths[16][0].lineTo(screenWidth / 6, screenHeight / 4);
        paths[16][0].lineTo(0, 0);
        tiltable[16][0] = false;
        // Shared outline again: both regions of shape 16 cover the trapezoid.
        paths[16][1] = paths[16][0];
        tiltable[16][1] = true;
        // Region 0's item is centred in the top quarter at y = (150 - 93) / 2 = 28, and its
        // secondary item moves two insets in, to 1080 - 150 = 930. Region 1's item is centred on
        // the template, with its secondary item near the bottom-right corner at (1005, 600 - 72 =
        // 528).
        anchors[16][0][0] = (screenWidth - itemWidth) / 2;
        anchors[16][0][1] = (screenHeight / 4 - itemHeight) / 2;
        offsets[16][0][0] = screenWidth - itemInsetX * 2;
        offsets[16][0][1] = 0;
        anchors[16][1][0] = (screenWidth - itemWidth) / 2;
        anchors[16][1][1] = (screenHeight - itemHeight) / 2;
        offsets[16][1][0] = screenWidth - itemInsetX;
        offsets[16][1][1] = screenHeight - itemInsetY;
        // Generate region
        RectF region161 = new RectF();
        paths[16][0].computeBounds(region161, true);
        Rect rect160 = new Rect((int)region161.left, (int)region161.top, (int)region161.right, (int)region161.bottom);
        regions[16][0] = new Region();
        regions[16][0].setPath(paths[16][0], new Region(rect160));

        RectF region162 = new RectF();
        paths[16][1].computeBounds(region162, true);
        Rect rect161 = new Rect((int)region162.left, (int)region162.top, (int)region162.right, (int)region162.bottom);
        regions[16][1] = new Region();
        regions[16][1].setPath(paths[16][1], new Region(rect161));

        // Shape 17
        paths[17][0] = new Path();
        // A right triangle in the bottom-left corner, at (0,300), (360,600) and (0,600) for 1080 x
        // 600, closed by returning to its start.
        paths[17][0].moveTo(0, screenHeight / 2);
        paths[17][0].lineTo(screenWidth / 3, screenHeight);
        paths[17][0].lineTo(0, screenHeight);
        paths[17][0].lineTo(0, screenHeight / 2);
        // Slot 0 flagged true, slot 1 false, both on the same triangle outline.
        tiltable[17][0] = true;
        paths[17][1] = paths[17][0];
        tiltable[17][1] = false;
        // Region 0 uses the centred anchor with the secondary item top-right. Region 1's anchor is
        // centred in a w/6 by h/4 box in the corner, (43, 478), and its secondary item sits at the
        // left edge near the bottom, (0, 528).
        anchors[17][0][0] = (screenWidth - itemWidth) / 2;
        anchors[17][0][1] = (screenHeight - itemHeight) / 2;
        offsets[17][0][0] = screenWidth - itemInsetX;
        offsets[17][0][1] = 0;
        anchors[17][1][0] = (screenWidth / 6 - itemWidth) / 2;
        anchors[17][1][1] = screenHeight * 3 / 4
                + (screenHeight / 4 - itemHeight) / 2;
        offsets[17][1][0] = 0;
        offsets[17][1][1] = screenHeight - itemInsetY;
        // Generate region
        RectF region171 = new RectF();
        paths[17][0].computeBounds(region171, true);
        Rect rect170 = new Rect((int)region171.left, (int)region171.top, (int)region171.right, (int)region171.bottom);
        regions[17][0] = new Region();
        regions[17][0].setPath(paths[17][0], new Region(rect170));

        RectF region172 = new RectF();
        paths[17][1].computeBounds(region172, true);
        Rect rect171 = new Rect((int)region172.left, (int)region172.top, (int)region172.right, (int)region172.bottom);
        regions[17][1] = new Region();
        regions[17][1].setPath(paths[17][1], new Region(rect171));

        // Shape 18
        paths[18][0] = new Path();
        // Three slanted strips, with boundaries from (w/2, 0) to (w/4, h) and from (3w/4, 0) to
        // (w/2, h); at 1080 x 600 the tops are at 540 and 810 and the bottoms at 270 and 540.
        paths[18][0].lineTo(screenWidth / 2, 0);
        paths[18][0].lineTo(screenWidth / 4, screenHeight);
        paths[18][0].lineTo(0, screenHeight);
        paths[18][0].lineTo(0, 0);
        tiltable[18][0] = false;
        paths[18][1] = new Path();
        paths[18][1].moveTo(screenWidth / 2, 0);
        paths[18][1].lineTo(screenWidth * 3 / 4, 0);
        paths[18][1].lineTo(screenWidth / 2, screenHeight);
        paths[18][1].lineTo(screenWidth / 4, screenHeight);
        paths[18][1].lineTo(screenWidth / 2, 0);
        tiltable[18][1] = false;
        paths[18][2] = new Path();
        paths[18][2].moveTo(screenWidth * 3 / 4, 0);
        paths[18][2].lineTo(screenWidth, 0);
        paths[18][2].lineTo(screenWidth, screenHeight);
        paths[18][2].lineTo(screenWidth / 2, screenHeight);
        paths[18][2].lineTo(screenWidth * 3 / 4, 0);
        tiltable[18][2] = false;
        // Anchors divide the width into plain thirds, x = 133, 493 and 853, rather than following
        // the slants. The offsets follow the top edges of the strips: 540 - 75 = 465, 810 - 75 =
        // 735 and 1005.
        anchors[18][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[18][0][1] = (screenHeight - itemHeight) / 2;
        offsets[18][0][0] = screenWidth / 2 - itemInsetX;
        offsets[18][0][1] = 0;
        anchors[18][1][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[18][1][1] = (screenHeight - itemHeight) / 2;
        offsets[18][1][0] = screenWidth * 3 / 4 - itemInsetX;
        offsets[18][1][1] = 0;

        anchors[18][2][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[18][2][1] = (screenHeight - itemHeight) / 2;
        offsets[18][2][0] = screenWidth - itemInsetX;
        offsets[18][2][1] = 0;
        // Generate region
        RectF region181 = new RectF();
        paths[18][0].computeBounds(region181, true);
        Rect rect180 = new Rect((int)region181.left, (int)region181.top, (int)region181.right, (int)region181.bottom);
        regions[18][0] = new Region();
        regions[18][0].setPath(paths[18][0], new Region(rect180));

        RectF region182 = new RectF();
        paths[18][1].computeBounds(region182, true);
        Rect rect181 = new Rect((int)region182.left, (int)region182.top, (int)region182.right, (int)region182.bottom);
        regions[18][1] = new Region();
        regions[18][1].setPath(paths[18][1], new Region(rect181));

        RectF region183 = new RectF();
        paths[18][2].computeBounds(region183, true);
        Rect rect182 = new Rect((int)region183.left, (int)region183.top, (int)region183.right, (int)region183.bottom);
        regions[18][2] = new Region();
        regions[18][2].setPath(paths[18][2], new Region(rect182));

        // Shape 19
        paths[19][0] = new Path();
        // Two cells over the top three quarters split at x = w/2, and a full-width strip across
        // the bottom quarter; the split is at y = 450 for height 600.
        paths[19][0].lineTo(screenWidth / 2, 0);
        paths[19][0].lineTo(screenWidth / 2, screenHeight * 3 / 4);
        paths[19][0].lineTo(0, screenHeight * 3 / 4);
        paths[19][0].lineTo(0, 0);
        tiltable[19][0] = false;
        paths[19][1] = new Path();
        paths[19][1].moveTo(screenWidth / 2, 0);
        paths[19][1].lineTo(screenWidth, 0);
        paths[19][1].lineTo(screenWidth, screenHeight * 3 / 4);
        paths[19][1].lineTo(screenWidth / 2, screenHeight * 3 / 4);
        paths[19][1].lineTo(screenWidth / 2, 0);
        tiltable[19][1] = false;
        paths[19][2] = new Path();
        paths[19][2].moveTo(0, screenHeight * 3 / 4);
        paths[19][2].lineTo(screenWidth, screenHeight * 3 / 4);
        paths[19][2].lineTo(screenWidth, screenHeight);
        paths[19][2].lineTo(0, screenHeight);
        paths[19][2].lineTo(0, screenHeight * 3 / 4);
        tiltable[19][2] = false;
        // Upper anchors centre in 540 x 450 cells, y = (450 - 93) / 2 = 178; the bottom strip's
        // anchor is at y = 450 + (150 - 93) / 2 = 478. The second cell's offset x is 540 - 75 +
        // 540 = 1005 at width 1080.
        anchors[19][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[19][0][1] = (screenHeight * 3 / 4 - itemHeight) / 2;
        offsets[19][0][0] = screenWidth / 2 - itemInsetX;
        offsets[19][0][1] = 0;
        anchors[19][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[19][1][1] = (screenHeight * 3 / 4 - itemHeight) / 2;
        offsets[19][1][0] = screenWidth / 2 - itemInsetX + screenWidth / 2;
        offsets[19][1][1] = 0;

        anchors[19][2][0] = (screenWidth - itemWidth) / 2;
        anchors[19][2][1] = (screenHeight / 4 - itemHeight) / 2
                + (screenHeight * 3 / 4);
        offsets[19][2][0] = screenWidth - itemInsetX;
        offsets[19][2][1] = screenHeight * 3 / 4;
        // Generate region
        RectF region191 = new RectF();
        paths[19][0].computeBounds(region191, true);
        Rect rect190 = new Rect((int)region191.left, (int)region191.top, (int)region191.right, (int)region191.bottom);
        regions[19][0] = new Region();
        regions[19][0].setPath(paths[19][0], new Region(rect190));

        RectF region192 = new RectF();
        paths[19][1].computeBounds(region192, true);
        Rect rect191 = new Rect((int)region192.left, (int)region192.top, (int)region192.right, (int)region192.bottom);
        regions[19][1] = new Region();
        regions[19][1].setPath(paths[19][1], new Region(rect191));

        RectF region193 = new RectF();
        paths[19][2].computeBounds(region193, true);
        Rect rect192 = new Rect((int)region193.left, (int)region193.top, (int)region193.right, (int)region193.bottom);
        regions[19][2] = new Region();
        regions[19][2].setPath(paths[19][2], new Region(rect192));

        // Shape 20
        paths[20][0] = new Path();
        // Left region bounded on the right by a quadratic curve from (540,0) with control
        // (360,300) to (540,600) at 1080 x 600, bowing left to x = 450 at mid-height.
        paths[20][0].lineTo(screenWidth / 2, 0);
        paths[20][0].quadTo(screenWidth / 3, (float) (screenHeight / 2),
                screenWidth / 2, screenHeight);
        paths[20][0].lineTo(0, screenHeight);
        paths[20][0].lineTo(0, 0);
        tiltable[20][0] = false;
        // Slot 1 shares this curved outline.
        paths[20][1] = paths[20][0];
        tiltable[20][1] = true;
        // Anchors centre on the straight halves, x 223 and 763, not on the curve; the secondary
        // items sit at x 465 and 1005.
        anchors[20][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[20][0][1] = (screenHeight - itemHeight) / 2;
        offsets[20][0][0] = screenWidth / 2 - itemInsetX;
        offsets[20][0][1] = 0;
        anchors[20][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[20][1][1] = (screenHeight - itemHeight) / 2;
        offsets[20][1][0] = screenWidth  - itemInsetX;
        offsets[20][1][1] = 0;
        // Generate region
        RectF region201 = new RectF();
        paths[20][0].computeBounds(region201, true);
        Rect rect200 = new Rect((int)region201.left, (int)region201.top, (int)region201.right, (int)region201.bottom);
        regions[20][0] = new Region();
        regions[20][0].setPath(paths[20][0], new Region(rect200));

        RectF region202 = new RectF();
        paths[20][1].computeBounds(region202, true);
        Rect rect201 = new Rect((int)region202.left, (int)region202.top, (int)region202.right, (int)region202.bottom);
        regions[20][1] = new Region();
        regions[20][1].setPath(paths[20][1], new Region(rect201));

        // Shape 21
        paths[21][0] = new Path();
        // Top-left quadrilateral (0,0), (432,0), (540,300), (0,300) at 1080 x 600; its corner
        // (540,300) lies on the slant from (432,0) to (648,600), so the three regions meet at the
        // centre without gaps.
        paths[21][0].lineTo(screenWidth * 2 / 5, 0);
        paths[21][0].lineTo(screenWidth / 2, screenHeight / 2);
        paths[21][0].lineTo(0, screenHeight / 2);
        paths[21][0].lineTo(0, 0);
        tiltable[21][0] = false;
        paths[21][1] = new Path();
        paths[21][1].moveTo(0, screenHeight / 2);
        paths[21][1].lineTo(screenWidth / 2, screenHeight / 2);
        paths[21][1].lineTo(screenWidth * 3 / 5, screenHeight);
        paths[21][1].lineTo(0, screenHeight);
        paths[21][1].lineTo(0, screenHeight / 2);
        tiltable[21][1] = false;
        paths[21][2] = new Path();
        paths[21][2].moveTo(screenWidth * 2 / 5, 0);
        paths[21][2].lineTo(screenWidth, 0);
        paths[21][2].lineTo(screenWidth, screenHeight);
        paths[21][2].lineTo(screenWidth * 3 / 5, screenHeight);
        paths[21][2].lineTo(screenWidth * 2 / 5, 0);
        tiltable[21][2] = false;
        // Anchors use half-size boxes: (223,103), (223,403) and (763,103). Region 0's secondary
        // item follows the slant's top at 432 - 75 = 357, region 1's sits at (465, 300) and region
        // 2's at (1005, 0).
        anchors[21][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[21][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[21][0][0] = screenWidth * 2 / 5 - itemInsetX;
        offsets[21][0][1] = 0;
        anchors[21][1][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[21][1][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[21][1][0] = screenWidth / 2 - itemInsetX;
        offsets[21][1][1] = screenHeight / 2;

        anchors[21][2][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[21][2][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[21][2][0] = screenWidth - itemInsetX;
        offsets[21][2][1] = 0;
        // Generate region
        RectF region211 = new RectF();
        paths[21][0].computeBounds(region211, true);
        Rect rect210 = new Rect((int)region211.left, (int)region211.top, (int)region211.right, (int)region211.bottom);
        regions[21][0] = new Region();
        regions[21][0].setPath(paths[21][0], new Region(rect210));

        RectF region212 = new RectF();
        paths[21][1].computeBounds(region212, true);
        Rect rect211 = new Rect((int)region212.left, (int)region212.top, (int)region212.right, (int)region212.bottom);
        regions[21][1] = new Region();
        regions[21][1].setPath(paths[21][1], new Region(rect211));

        RectF region213 = new RectF();
        paths[21][2].computeBounds(region213, true);
        Rect rect212 = new Rect((int)region213.left, (int)region213.top, (int)region213.right, (int)region213.bottom);
        regions[21][2] = new Region();
        regions[21][2].setPath(paths[21][2], new Region(rect212));

        // Shape 22
        paths[22][0] = new Path();
        // Left part of a slant from (3w/5, 0) to (2w/5, h); the right side is then split at half
        // height, with both right regions touching the slant at its midpoint (w/2, h/2).
        paths[22][0].lineTo(screenWidth * 3 / 5, 0);
        paths[22][0].lineTo(screenWidth * 2 / 5, screenHeight);
        paths[22][0].lineTo(0, screenHeight);
        paths[22][0].lineTo(0, 0);
        tiltable[22][0] = false;
        paths[22][1] = new Path();
        paths[22][1].moveTo(screenWidth * 3 / 5, 0);
        paths[22][1].lineTo(screenWidth, 0);
        paths[22][1].lineTo(screenWidth, screenHeight / 2);
        paths[22][1].lineTo(screenWidth / 2, screenHeight / 2);
        paths[22][1].lineTo(screenWidth * 3 / 5, 0);
        tiltable[22][1] = false;
        paths[22][2] = new Path();
        paths[22][2].moveTo(screenWidth / 2, screenHeight / 2);
        paths[22][2].lineTo(screenWidth, screenHeight / 2);
        paths[22][2].lineTo(screenWidth, screenHeight);
        paths[22][2].lineTo(screenWidth * 2 / 5, screenHeight);
        paths[22][2].lineTo(screenWidth / 2, screenHeight / 2);
        tiltable[22][2] = false;
        // Region 0 is centred in the left half at (223, 253); the two right regions are centred in
        // the top-right and bottom-right quarters, (763, 103) and (763, 403).
        anchors[22][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[22][0][1] = (screenHeight - itemHeight) / 2;
        offsets[22][0][0] = screenWidth / 2 - itemInsetX;
        offsets[22][0][1] = 0;
        anchors[22][1][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[22][1][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[22][1][0] = screenWidth - itemInsetX;
        offsets[22][1][1] = 0;

        anchors[22][2][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[22][2][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[22][2][0] = screenWidth - itemInsetX;
        offsets[22][2][1] = screenHeight / 2;
        // Generate region
        RectF region221 = new RectF();
        paths[22][0].computeBounds(region221, true);
        Rect rect220 = new Rect((int)region221.left, (int)region221.top, (int)region221.right, (int)region221.bottom);
        regions[22][0] = new Region();
        regions[22][0].setPath(paths[22][0], new Region(rect220));

        RectF region222 = new RectF();
        paths[22][1].computeBounds(region222, true);
        Rect rect221 = new Rect((int)region222.left, (int)region222.top, (int)region222.right, (int)region222.bottom);
        regions[22][1] = new Region();
        regions[22][1].setPath(paths[22][1], new Region(rect221));

        RectF region223 = new RectF();
        paths[22][2].computeBounds(region223, true);
        Rect rect222 = new Rect((int)region223.left, (int)region223.top, (int)region223.right, (int)region223.bottom);
        regions[22][2] = new Region();
        regions[22][2].setPath(paths[22][2], new Region(rect222));

        // Shape 23
        paths[23][0] = new Path();
        // Six cells of a 3 x 2 grid, top row first from left to right, then the bottom row; each
        // cell is 360 x 300 at 1080 x 600.
        paths[23][0].lineTo(screenWidth / 3, 0);
        paths[23][0].lineTo(screenWidth / 3, screenHeight / 2);
        paths[23][0].lineTo(0, screenHeight / 2);
        paths[23][0].lineTo(0, 0);
        tiltable[23][0] = false;
        paths[23][1] = new Path();
        paths[23][1].moveTo(screenWidth / 3, 0);
        paths[23][1].lineTo(screenWidth * 2 / 3, 0);
        paths[23][1].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[23][1].lineTo(screenWidth / 3, screenHeight / 2);
        paths[23][1].lineTo(screenWidth / 3, 0);
        tiltable[23][1] = false;
        paths[23][2] = new Path();
        paths[23][2].moveTo(screenWidth * 2 / 3, 0);
        paths[23][2].lineTo(screenWidth, 0);
        paths[23][2].lineTo(screenWidth, screenHeight / 2);
        paths[23][2].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[23][2].lineTo(screenWidth * 2 / 3, 0);
        tiltable[23][2] = false;
        paths[23][3] = new Path();
        paths[23][3].moveTo(0, screenHeight / 2);
        paths[23][3].lineTo(screenWidth / 3, screenHeight / 2);
        paths[23][3].lineTo(screenWidth / 3, screenHeight);
        paths[23][3].lineTo(0, screenHeight);
        paths[23][3].lineTo(0, screenHeight / 2);
        tiltable[23][3] = false;
        paths[23][4] = new Path();
        paths[23][4].moveTo(screenWidth / 3, screenHeight / 2);
        paths[23][4].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[23][4].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[23][4].lineTo(screenWidth / 3, screenHeight);
        paths[23][4].lineTo(screenWidth / 3, screenHeight / 2);
        tiltable[23][4] = false;
        paths[23][5] = new Path();
        paths[23][5].moveTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[23][5].lineTo(screenWidth, screenHeight / 2);
        paths[23][5].lineTo(screenWidth, screenHeight);
        paths[23][5].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[23][5].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        tiltable[23][5] = false;
        // Each anchor centres the item in its cell: x = 133, 493 or 853, and y = 103 for the top
        // row or 403 for the bottom row. Each offset sits 75 px left of its cell's right edge at
        // the cell's top, e.g. (645, 300) for the bottom-middle cell.
        anchors[23][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[23][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[23][0][0] = screenWidth / 3 - itemInsetX;
        offsets[23][0][1] = 0;
        anchors[23][1][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[23][1][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[23][1][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[23][1][1] = 0;

        anchors[23][2][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[23][2][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[23][2][0] = screenWidth - itemInsetX;
        offsets[23][2][1] = 0;

        anchors[23][3][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[23][3][1] = (screenHeight / 2 - itemHeight) / 2
                + screenHeight / 2;
        offsets[23][3][0] = screenWidth / 3 - itemInsetX;
        offsets[23][3][1] = screenHeight / 2;

        anchors[23][4][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[23][4][1] = (screenHeight / 2 - itemHeight) / 2
                + screenHeight / 2;
        offsets[23][4][0] = screenWidth * 2 / 3  - itemInsetX;
        offsets[23][4][1] = screenHeight / 2;

        anchors[23][5][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[23][5][1] = (screenHeight / 2 - itemHeight) / 2
                + screenHeight / 2;
        offsets[23][5][0] = screenWidth - itemInsetX;
        offsets[23][5][1] = screenHeight / 2;
        // Generate region
        RectF region231 = new RectF();
        paths[23][0].computeBounds(region231, true);
        Rect rect230 = new Rect((int)region231.left, (int)region231.top, (int)region231.right, (int)region231.bottom);
        regions[23][0] = new Region();
        regions[23][0].setPath(paths[23][0], new Region(rect230));

        RectF region232 = new RectF();
        paths[23][1].computeBounds(region232, true);
        Rect rect231 = new Rect((int)region232.left, (int)region232.top, (int)region232.right, (int)region232.bottom);
        regions[23][1] = new Region();
        regions[23][1].setPath(paths[23][1], new Region(rect231));

        RectF region233 = new RectF();
        paths[23][2].computeBounds(region233, true);
        Rect rect232 = new Rect((int)region233.left, (int)region233.top, (int)region233.right, (int)region233.bottom);
        regions[23][2] = new Region();
        regions[23][2].setPath(paths[23][2], new Region(rect232));

        RectF region234 = new RectF();
        paths[23][3].computeBounds(region234, true);
        Rect rect233 = new Rect((int)region234.left, (int)region234.top, (int)region234.right, (int)region234.bottom);
        regions[23][3] = new Region();
        regions[23][3].setPath(paths[23][3], new Region(rect233));

        RectF region235 = new RectF();
        paths[23][4].computeBounds(region235, true);
        Rect rect234 = new Rect((int)region235.left, (int)region235.top, (int)region235.right, (int)region235.bottom);
        regions[23][4] = new Region();
        regions[23][4].setPath(paths[23][4], new Region(rect234));
        RectF region236 = new RectF();
        paths[23][5].computeBounds(region236, true);
        Rect rect235 = new Rect((int)region236.left, (int)region236.top, (int)region236.right, (int)region236.bottom);
        regions[23][5] = new Region();
        regions[23][5].setPath(paths[23][5], new Region(rect235));

        // Shape 24
        paths[24][0] = new Path();
        // Left region bounded by a curve from (360,0) with control (180,300) to (360,600) at 1080
        // x 600, bowing left to x = 270 at mid-height.
        paths[24][0].lineTo(screenWidth / 3, 0);
        paths[24][0].quadTo(screenWidth / 6,
                (float) (screenHeight / 2), screenWidth / 3, screenHeight);
        paths[24][0].lineTo(0, screenHeight);
        paths[24][0].lineTo(0, 0);
        tiltable[24][0] = false;
        paths[24][1] = paths[24][0];
        tiltable[24][1] = true;
        // Region 0's item is centred in the left third at x = 133. Region 1's is centred in the
        // remaining two thirds: 360 + (720 - 93) / 2 = 673.
        anchors[24][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[24][0][1] = (screenHeight - itemHeight) / 2;
        offsets[24][0][0] = screenWidth / 3 - itemInsetX;
        offsets[24][0][1] = 0;
        anchors[24][1][0] = screenWidth / 3
                + (screenWidth * 2 / 3 - itemWidth) / 2;
        anchors[24][1][1] = (screenHeight - itemHeight) / 2;
        offsets[24][1][0] = screenWidth - itemInsetX;
        offsets[24][1][1] = 0;
        // Generate region
        RectF region241 = new RectF();
        paths[24][0].computeBounds(region241, true);
        Rect rect240 = new Rect((int)region241.left, (int)region241.top, (int)region241.right, (int)region241.bottom);
        regions[24][0] = new Region();
        regions[24][0].setPath(paths[24][0], new Region(rect240));

        RectF region242 = new RectF();
        paths[24][1].computeBounds(region242, true);
        Rect rect241 = new Rect((int)region242.left, (int)region242.top, (int)region242.right, (int)region242.bottom);
        regions[24][1] = new Region();
        regions[24][1].setPath(paths[24][1], new Region(rect241));

        // Shape 25
        paths[25][0] = new Path();
        // Same ends as shape 24 but with the control point at (w/2, h/2), so the curve bows right
        // instead, reaching x = 450 at mid-height at 1080 x 600.
        paths[25][0].lineTo(screenWidth / 3, 0);
        paths[25][0].quadTo(screenWidth / 2,
                (float) (screenHeight / 2), screenWidth / 3,
                screenHeight);
        paths[25][0].lineTo(0, screenHeight);
        paths[25][0].lineTo(0, 0);
        tiltable[25][0] = false;
        paths[25][1] = paths[25][0];
        tiltable[25][1] = true;
        // Anchors and offsets use the same values as shape 24, since both are split at the
        // straight third of the width.
        anchors[25][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[25][0][1] = (screenHeight - itemHeight) / 2;
        offsets[25][0][0] = screenWidth / 3 - itemInsetX;
        offsets[25][0][1] = 0;
        anchors[25][1][0] = screenWidth / 3
                + (screenWidth * 2 / 3 - itemWidth) / 2;
        anchors[25][1][1] = (screenHeight - itemHeight) / 2;
        offsets[25][1][0] = screenWidth - itemInsetX;
        offsets[25][1][1] = 0;
        // Generate region
        RectF region251 = new RectF();
        paths[25][0].computeBounds(region251, true);
        Rect rect250 = new Rect((int)region251.left, (int)region251.top, (int)region251.right, (int)region251.bottom);
        regions[25][0] = new Region();
        regions[25][0].setPath(paths[25][0], new Region(rect250));

        RectF region252 = new RectF();
        paths[25][1].computeBounds(region252, true);
        Rect rect251 = new Rect((int)region252.left, (int)region252.top, (int)region252.right, (int)region252.bottom);
        regions[25][1] = new Region();
        regions[25][1].setPath(paths[25][1], new Region(rect251));

        // Shape 26
        paths[26][0] = new Path();
        // A horizontal band leaving a tenth of the height empty above and below, y 60 to 540 at
        // height 600; a moveTo is needed because it does not start at the origin.
        paths[26][0].moveTo(0, screenHeight / 10);
        paths[26][0].lineTo(screenWidth, screenHeight / 10);
        paths[26][0].lineTo(screenWidth, screenHeight * 9 / 10);
        paths[26][0].lineTo(0, screenHeight * 9 / 10);
        paths[26][0].lineTo(0, screenHeight / 10);
        tiltable[26][0] = false;

        // The item is centred on the whole template, and the secondary item sits at the band's top
        // edge, (1005, 60).
        anchors[26][0][0] = (screenWidth - itemWidth) / 2;
        anchors[26][0][1] = (screenHeight - itemHeight) / 2;
        offsets[26][0][0] = screenWidth - itemInsetX;
        offsets[26][0][1] = screenHeight / 10;
        // Generate region
        RectF region261 = new RectF();
        paths[26][0].computeBounds(region261, true);
        Rect rect260 = new Rect((int)region261.left, (int)region261.top, (int)region261.right, (int)region261.bottom);
        regions[26][0] = new Region();
        regions[26][0].setPath(paths[26][0], new Region(rect260));

        // Shape 27
        paths[27][0] = new Path();
        // A vertical band leaving a tenth of the width empty on each side, x 108 to 972 at width
        // 1080.
        paths[27][0].moveTo(screenWidth / 10, 0);
        paths[27][0].lineTo(screenWidth * 9 / 10, 0);
        paths[27][0].lineTo(screenWidth * 9 / 10, screenHeight);
        paths[27][0].lineTo(screenWidth / 10, screenHeight);
        paths[27][0].lineTo(screenWidth / 10, 0);
        tiltable[27][0] = false;
        anchors[27][0][0] = (screenWidth - itemWidth) / 2;
        anchors[27][0][1] = (screenHeight - itemHeight) / 2;
        // The secondary item follows the band's right edge: 972 - 75 = 897.
        offsets[27][0][0] = screenWidth * 9 / 10 - itemInsetX;
        offsets[27][0][1] = 0;
        // Generate region
        RectF region271 = new RectF();
        paths[27][0].computeBounds(region271, true);
        Rect rect270 = new Rect((int)region271.left, (int)region271.top, (int)region271.right, (int)region271.bottom);
        regions[27][0] = new Region();
        regions[27][0].setPath(paths[27][0], new Region(rect270));

        // Shape 28
        paths[28][0] = new Path();
        // The left two thirds, 0 to 720 at width 1080; slot 1 then shares this outline.
        paths[28][0].lineTo(screenWidth * 2 / 3, 0);
        paths[28][0].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[28][0].lineTo(0, screenHeight);
        paths[28][0].lineTo(0, 0);
        tiltable[28][0] = false;
        paths[28][1] = paths[28][0];
        tiltable[28][1] = true;
        // Region 0's item is centred in the left two thirds, (720 - 93) / 2 = 313; region 1's in
        // the right third, 720 + 133 = 853; secondary items at 645 and 1005.
        anchors[28][0][0] = (screenWidth * 2 / 3 - itemWidth) / 2;
        anchors[28][0][1] = (screenHeight - itemHeight) / 2;
        offsets[28][0][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[28][0][1] = 0;
        anchors[28][1][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[28][1][1] = (screenHeight - itemHeight) / 2;
        offsets[28][1][0] = screenWidth - itemInsetX;
        offsets[28][1][1] = 0;
        // Generate region
        RectF region281 = new RectF();
        paths[28][0].computeBounds(region281, true);
        Rect rect280 = new Rect((int)region281.left, (int)region281.top, (int)region281.right, (int)region281.bottom);
        regions[28][0] = new Region();
        regions[28][0].setPath(paths[28][0], new Region(rect280));

        RectF region282 = new RectF();
        paths[28][1].computeBounds(region282, true);
        Rect rect281 = new Rect((int)region282.left, (int)region282.top, (int)region282.right, (int)region282.bottom);
        regions[28][1] = new Region();
        regions[28][1].setPath(paths[28][1], new Region(rect281));

        // Shape 29
        paths[29][0] = new Path();
        // Left region bounded by a curve from (810,0) with control (945,300) to (720,600) at 1080
        // x 600; at mid-height it reaches 0.25*810 + 0.5*945 + 0.25*720 = 855.
        paths[29][0].lineTo(screenWidth * 3 / 4, 0);
        paths[29][0].quadTo(screenWidth * 7 / 8,
                (float) (screenHeight / 2), screenWidth * 2 / 3,
                screenHeight);
        paths[29][0].lineTo(0, screenHeight);
        paths[29][0].lineTo(0, 0);
        tiltable[29][0] = false;
        paths[29][1] = paths[29][0];
        tiltable[29][1] = true;
        // Anchors split at three quarters of the width, x = (810 - 93) / 2 = 358 and 810 + (270 -
        // 93) / 2 = 898; the secondary items sit at 735 and 1005.
        anchors[29][0][0] = (screenWidth * 3 / 4 - itemWidth) / 2;
        anchors[29][0][1] = (screenHeight - itemHeight) / 2;
        offsets[29][0][0] = screenWidth * 3 / 4 - itemInsetX;
        offsets[29][0][1] = 0;
        anchors[29][1][0] = screenWidth * 3 / 4
                + (screenWidth / 4 - itemWidth) / 2;
        anchors[29][1][1] = (screenHeight - itemHeight) / 2;
        offsets[29][1][0] = screenWidth  - itemInsetX;
        offsets[29][1][1] = 0;
        // Generate region
        RectF region291 = new RectF();
        paths[29][0].computeBounds(region291, true);
        Rect rect290 = new Rect((int)region291.left, (int)region291.top, (int)region291.right, (int)region291.bottom);
        regions[29][0] = new Region();
        regions[29][0].setPath(paths[29][0], new Region(rect290));

        RectF region292 = new RectF();
        paths[29][1].computeBounds(region292, true);
        Rect rect291 = new Rect((int)region292.left, (int)region292.top, (int)region292.right, (int)region292.bottom);
        regions[29][1] = new Region();
        regions[29][1].setPath(paths[29][1], new Region(rect291));

        // Shape 30
        paths[30][0] = new Path();
        // A full-width top half, then three cells across the bottom half, each a third of the
        // width.
        paths[30][0].lineTo(screenWidth, 0);
        paths[30][0].lineTo(screenWidth, screenHeight / 2);
        paths[30][0].lineTo(0, screenHeight / 2);
        paths[30][0].lineTo(0, 0);
        tiltable[30][0] = false;
        paths[30][1] = new Path();
        paths[30][1].moveTo(0, screenHeight / 2);
        paths[30][1].lineTo(screenWidth / 3, screenHeight / 2);
        paths[30][1].lineTo(screenWidth / 3, screenHeight);
        paths[30][1].lineTo(0, screenHeight);
        paths[30][1].lineTo(0, screenHeight / 2);
        tiltable[30][1] = false;
        paths[30][2] = new Path();
        paths[30][2].moveTo(screenWidth / 3, screenHeight / 2);
        paths[30][2].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[30][2].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[30][2].lineTo(screenWidth / 3, screenHeight);
        paths[30][2].lineTo(screenWidth / 3, screenHeight / 2);
        tiltable[30][2] = false;
        paths[30][3] = new Path();
        paths[30][3].moveTo(screenWidth * 2 / 3, screenHeight / 2);
        paths[30][3].lineTo(screenWidth, screenHeight / 2);
        paths[30][3].lineTo(screenWidth, screenHeight);
        paths[30][3].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[30][3].lineTo(screenWidth * 2 / 3, screenHeight / 2);
        tiltable[30][3] = false;
        // The top band's item is centred at (493, 103); the bottom cells' at x 133, 493 and 853,
        // all at y = 403, with secondary items at x 285, 645 and 1005 on the line y = 300.
        anchors[30][0][0] = (screenWidth - itemWidth) / 2;
        anchors[30][0][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[30][0][0] = screenWidth - itemInsetX;
        offsets[30][0][1] = 0;
        anchors[30][1][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[30][1][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[30][1][0] = screenWidth / 3 - itemInsetX;
        offsets[30][1][1] = screenHeight / 2;

        anchors[30][2][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[30][2][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[30][2][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[30][2][1] = screenHeight / 2;

        anchors[30][3][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[30][3][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[30][3][0] = screenWidth - itemInsetX;
        offsets[30][3][1] = screenHeight / 2;
        // Generate region
        RectF region301 = new RectF();
        paths[30][0].computeBounds(region301, true);
        Rect rect300 = new Rect((int)region301.left, (int)region301.top, (int)region301.right, (int)region301.bottom);
        regions[30][0] = new Region();
        regions[30][0].setPath(paths[30][0], new Region(rect300));

        RectF region302 = new RectF();
        paths[30][1].computeBounds(region302, true);
        Rect rect301 = new Rect((int)region302.left, (int)region302.top, (int)region302.right, (int)region302.bottom);
        regions[30][1] = new Region();
        regions[30][1].setPath(paths[30][1], new Region(rect301));

        RectF region303 = new RectF();
        paths[30][2].computeBounds(region303, true);
        Rect rect302 = new Rect((int)region303.left, (int)region303.top, (int)region303.right, (int)region303.bottom);
        regions[30][2] = new Region();
        regions[30][2].setPath(paths[30][2], new Region(rect302));

        RectF region304 = new RectF();
        paths[30][3].computeBounds(region304, true);
        Rect rect303 = new Rect((int)region304.left, (int)region304.top, (int)region304.right, (int)region304.bottom);
        regions[30][3] = new Region();
        regions[30][3].setPath(paths[30][3], new Region(rect303));

        // Shape 31
        paths[31][0] = new Path();
        // A left block two thirds wide at full height, then three stacked cells filling the right
        // third, each a third of the height.
        paths[31][0].lineTo(screenWidth * 2 / 3, 0);
        paths[31][0].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[31][0].lineTo(0, screenHeight);
        paths[31][0].lineTo(0, 0);
        tiltable[31][0] = false;
        paths[31][1] = new Path();
        paths[31][1].moveTo(screenWidth * 2 / 3, 0);
        paths[31][1].lineTo(screenWidth, 0);
        paths[31][1].lineTo(screenWidth, screenHeight / 3);
        paths[31][1].lineTo(screenWidth * 2 / 3, screenHeight / 3);
        paths[31][1].lineTo(screenWidth * 2 / 3, 0);
        tiltable[31][1] = false;
        paths[31][2] = new Path();
        paths[31][2].moveTo(screenWidth * 2 / 3, screenHeight / 3);
        paths[31][2].lineTo(screenWidth, screenHeight / 3);
        paths[31][2].lineTo(screenWidth, screenHeight * 2 / 3);
        paths[31][2].lineTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        paths[31][2].lineTo(screenWidth * 2 / 3, screenHeight / 3);
        tiltable[31][2] = false;
        paths[31][3] = new Path();
        paths[31][3].moveTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        paths[31][3].lineTo(screenWidth, screenHeight * 2 / 3);
        paths[31][3].lineTo(screenWidth, screenHeight);
        paths[31][3].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[31][3].lineTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        tiltable[31][3] = false;
        // The left block's anchor is (313, 253); the right cells share x = 853 with y = 53, 253
        // and 453, and their secondary items sit at x = 1005 on each cell's top, y = 0, 200 and
        // 400.
        anchors[31][0][0] = (screenWidth * 2 / 3 - itemWidth) / 2;
        anchors[31][0][1] = (screenHeight - itemHeight) / 2;
        offsets[31][0][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[31][0][1] = 0;
        anchors[31][1][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[31][1][1] = (screenHeight / 3 - itemHeight) / 2;
        offsets[31][1][0] = screenWidth - itemInsetX;
        offsets[31][1][1] = 0;

        anchors[31][2][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[31][2][1] = screenHeight / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[31][2][0] = screenWidth - itemInsetX;
        offsets[31][2][1] = screenHeight / 3;

        anchors[31][3][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[31][3][1] = screenHeight * 2 / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[31][3][0] = screenWidth - itemInsetX;
        offsets[31][3][1] = screenHeight * 2 / 3;
        // Generate region
        RectF region311 = new RectF();
        paths[31][0].computeBounds(region311, true);
        Rect rect310 = new Rect((int)region311.left, (int)region311.top, (int)region311.right, (int)region311.bottom);
        regions[31][0] = new Region();
        regions[31][0].setPath(paths[31][0], new Region(rect310));

        RectF region312 = new RectF();
        paths[31][1].computeBounds(region312, true);
        Rect rect311 = new Rect((int)region312.left, (int)region312.top, (int)region312.right, (int)region312.bottom);
        regions[31][1] = new Region();
        regions[31][1].setPath(paths[31][1], new Region(rect311));

        RectF region313 = new RectF();
        paths[31][2].computeBounds(region313, true);
        Rect rect312 = new Rect((int)region313.left, (int)region313.top, (int)region313.right, (int)region313.bottom);
        regions[31][2] = new Region();
        regions[31][2].setPath(paths[31][2], new Region(rect312));

        RectF region314 = new RectF();
        paths[31][3].computeBounds(region314, true);
        Rect rect313 = new Rect((int)region314.left, (int)region314.top, (int)region314.right, (int)region314.bottom);
        regions[31][3] = new Region();
        regions[31][3].setPath(paths[31][3], new Region(rect313));

        // Shape 32
        paths[32][0] = new Path();
        // Slots 0 to 4 are 360 x 200 cells running down the left column and along the bottom row;
        // slot 5 is the large block from (w/3, 0) to (w, 2h/3), at 1080 x 600.
        paths[32][0].lineTo(screenWidth / 3, 0);
        paths[32][0].lineTo(screenWidth / 3, screenHeight / 3);
        paths[32][0].lineTo(0, screenHeight / 3);
        paths[32][0].lineTo(0, 0);
        tiltable[32][0] = false;
        paths[32][1] = new Path();
        paths[32][1].moveTo(0, screenHeight / 3);
        paths[32][1].lineTo(screenWidth / 3, screenHeight / 3);
        paths[32][1].lineTo(screenWidth / 3, screenHeight * 2 / 3);
        paths[32][1].lineTo(0, screenHeight * 2 / 3);
        paths[32][1].lineTo(0, screenHeight / 3);
        tiltable[32][1] = false;
        paths[32][2] = new Path();
        paths[32][2].moveTo(0, screenHeight * 2 / 3);
        paths[32][2].lineTo(screenWidth / 3, screenHeight * 2 / 3);
        paths[32][2].lineTo(screenWidth / 3, screenHeight);
        paths[32][2].lineTo(0, screenHeight);
        paths[32][2].lineTo(0, screenHeight * 2 / 3);
        tiltable[32][2] = false;
        paths[32][3] = new Path();
        paths[32][3].moveTo(screenWidth / 3, screenHeight * 2 / 3);
        paths[32][3].lineTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        paths[32][3].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[32][3].lineTo(screenWidth / 3, screenHeight);
        paths[32][3].lineTo(screenWidth / 3, screenHeight * 2 / 3);
        tiltable[32][3] = false;
        paths[32][4] = new Path();
        paths[32][4].moveTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        paths[32][4].lineTo(screenWidth, screenHeight * 2 / 3);
        paths[32][4].lineTo(screenWidth, screenHeight);
        paths[32][4].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[32][4].lineTo(screenWidth * 2 / 3, screenHeight * 2 / 3);
        tiltable[32][4] = false;
        paths[32][5] = new Path();
        paths[32][5].moveTo(screenWidth / 3, 0);
        paths[32][5].lineTo(screenWidth, 0);
        paths[32][5].lineTo(screenWidth, screenHeight * 2 / 3);
        paths[32][5].lineTo(screenWidth / 3, screenHeight * 2 / 3);
        paths[32][5].lineTo(screenWidth / 3, 0);
        tiltable[32][5] = false;
        // Small cells centre at x 133, 493 or 853 and y 53, 253 or 453 according to their grid
        // position. Slot 5's anchor is centred in the large block: x = 360 + (720 - 93) / 2 = 673,
        // y = (400 - 93) / 2 = 153.
        anchors[32][0][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[32][0][1] = (screenHeight / 3 - itemHeight) / 2;
        offsets[32][0][0] = screenWidth / 3 - itemInsetX;
        offsets[32][0][1] = 0;
        anchors[32][1][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[32][1][1] = screenHeight / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[32][1][0] = screenWidth / 3 - itemInsetX;
        offsets[32][1][1] = screenHeight / 3;

        anchors[32][2][0] = (screenWidth / 3 - itemWidth) / 2;
        anchors[32][2][1] = screenHeight * 2 / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[32][2][0] = screenWidth / 3 - itemInsetX;
        offsets[32][2][1] = screenHeight * 2 / 3;

        anchors[32][3][0] = screenWidth / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[32][3][1] = screenHeight * 2 / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[32][3][0] = screenWidth * 2 / 3 - itemInsetX;
        offsets[32][3][1] = screenHeight * 2 / 3;

        anchors[32][4][0] = screenWidth * 2 / 3
                + (screenWidth / 3 - itemWidth) / 2;
        anchors[32][4][1] = screenHeight * 2 / 3
                + (screenHeight / 3 - itemHeight) / 2;
        offsets[32][4][0] = screenWidth - itemInsetX;
        offsets[32][4][1] = screenHeight * 2 / 3;

        anchors[32][5][0] = screenWidth / 3
                + (screenWidth * 2 / 3 - itemWidth) / 2;
        anchors[32][5][1] = (screenHeight * 2 / 3 - itemHeight) / 2;
        offsets[32][5][0] = screenWidth - itemInsetX;
        offsets[32][5][1] = 0;
        // Generate region
        RectF region321 = new RectF();
        paths[32][0].computeBounds(region321, true);
        Rect rect320 = new Rect((int)region321.left, (int)region321.top, (int)region321.right, (int)region321.bottom);
        regions[32][0] = new Region();
        regions[32][0].setPath(paths[32][0], new Region(rect320));

        RectF region322 = new RectF();
        paths[32][1].computeBounds(region322, true);
        Rect rect321 = new Rect((int)region322.left, (int)region322.top, (int)region322.right, (int)region322.bottom);
        regions[32][1] = new Region();
        regions[32][1].setPath(paths[32][1], new Region(rect321));

        RectF region323 = new RectF();
        paths[32][2].computeBounds(region323, true);
        Rect rect322 = new Rect((int)region323.left, (int)region323.top, (int)region323.right, (int)region323.bottom);
        regions[32][2] = new Region();
        regions[32][2].setPath(paths[32][2], new Region(rect322));

        RectF region324 = new RectF();
        paths[32][3].computeBounds(region324, true);
        Rect rect323 = new Rect((int)region324.left, (int)region324.top, (int)region324.right, (int)region324.bottom);
        regions[32][3] = new Region();
        regions[32][3].setPath(paths[32][3], new Region(rect323));

        RectF region325 = new RectF();
        paths[32][4].computeBounds(region325, true);
        Rect rect324 = new Rect((int)region325.left, (int)region325.top, (int)region325.right, (int)region325.bottom);
        regions[32][4] = new Region();
        regions[32][4].setPath(paths[32][4], new Region(rect324));

        RectF region326 = new RectF();
        paths[32][5].computeBounds(region326, true);
        Rect rect325 = new Rect((int)region326.left, (int)region326.top, (int)region326.right, (int)region326.bottom);
        regions[32][5] = new Region();
        regions[32][5].setPath(paths[32][5], new Region(rect325));

        // Shape 33
        paths[33][0] = new Path();
        // Four quadrilaterals around the diagonal from (w/3, 0) to (2w/3, h), with two inner
        // points (7w/15, 2h/5) and (8w/15, 3h/5) that lie on it: at 1080 x 600 these are (504,240)
        // and (576,360). Slot 0 is top-left, slot 1 bottom-left, slot 2 top-right and slot 3
        // bottom-right.
        paths[33][0].lineTo(screenWidth / 3, 0);
        paths[33][0].lineTo(screenWidth * 7 / 15, screenHeight * 2 / 5);
        paths[33][0].lineTo(0, screenHeight * 4 / 5);
        paths[33][0].lineTo(0, 0);
        tiltable[33][0] = false;
        paths[33][1] = new Path();
        paths[33][1].moveTo(0, screenHeight * 4 / 5);
        paths[33][1].lineTo(screenWidth * 7 / 15, screenHeight * 2 / 5);
        paths[33][1].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[33][1].lineTo(0, screenHeight);
        paths[33][1].lineTo(0, screenHeight * 4 / 5);
        tiltable[33][1] = false;
        paths[33][2] = new Path();
        paths[33][2].moveTo(screenWidth / 3, 0);
        paths[33][2].lineTo(screenWidth, 0);
        paths[33][2].lineTo(screenWidth, screenHeight / 3);
        paths[33][2].lineTo(screenWidth * 8 / 15, screenHeight * 3 / 5);
        paths[33][2].lineTo(screenWidth / 3, 0);
        tiltable[33][2] = false;
        paths[33][3] = new Path();
        paths[33][3].moveTo(screenWidth * 8 / 15, screenHeight * 3 / 5);
        paths[33][3].lineTo(screenWidth, screenHeight / 3);
        paths[33][3].lineTo(screenWidth, screenHeight);
        paths[33][3].lineTo(screenWidth * 2 / 3, screenHeight);
        paths[33][3].lineTo(screenWidth * 8 / 15, screenHeight * 3 / 5);
        tiltable[33][3] = false;
        new Path();

        // Anchors centre on plain quadrants of the template rather than the slanted cells:
        // (223,103), (223,403), (763,103) and (763,403) at 1080 x 600.
        anchors[33][0][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[33][0][1] = (screenHeight / 2 - itemHeight) / 2;
        // Secondary items sit at (285, 0) near the diagonal's top for slot 0, (465, 300) for slot
        // 1, (1005, 0) for slot 2, and for slot 3 at (1005, 200), the point where its upper edge
        // meets the right border.
        offsets[33][0][0] = screenWidth / 3 - itemInsetX;
        offsets[33][0][1] = 0;
        anchors[33][1][0] = (screenWidth / 2 - itemWidth) / 2;
        anchors[33][1][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[33][1][0] = screenWidth / 2 - itemInsetX;
        offsets[33][1][1] = screenHeight / 2;

        anchors[33][2][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[33][2][1] = (screenHeight / 2 - itemHeight) / 2;
        offsets[33][2][0] = screenWidth - itemInsetX;
        offsets[33][2][1] = 0;

        anchors[33][3][0] = screenWidth / 2
                + (screenWidth / 2 - itemWidth) / 2;
        anchors[33][3][1] = screenHeight / 2
                + (screenHeight / 2 - itemHeight) / 2;
        offsets[33][3][0] = screenWidth - itemInsetX;
        offsets[33][3][1] = screenHeight / 3;
        // Generate region
        RectF region331 = new RectF();
        // Four independent regions; unlike the shared-outline shapes, each covers its own part of
        // the template.
        paths[33][0].computeBounds(region331, true);
        Rect rect330 = new Rect((int)region331.left, (int)region331.top, (int)region331.right, (int)region331.bottom);
        regions[33][0] = new Region();
        regions[33][0].setPath(paths[33][0], new Region(rect330));

        RectF region332 = new RectF();
        paths[33][1].computeBounds(region332, true);
        Rect rect331 = new Rect((int)region332.left, (int)region332.top, (int)region332.right, (int)region332.bottom);
        regions[33][1] = new Region();
        regions[33][1].setPath(paths[33][1], new Region(rect331));

        RectF region333 = new RectF();
        paths[33][2].computeBounds(region333, true);
        Rect rect332 = new Rect((int)region333.left, (int)region333.top, (int)region333.right, (int)region333.bottom);
        regions[33][2] = new Region();
        regions[33][2].setPath(paths[33][2], new Region(rect332));

        RectF region334 = new RectF();
        paths[33][3].computeBounds(region334, true);
        Rect rect333 = new Rect((int)region334.left, (int)region334.top, (int)region334.right, (int)region334.bottom);
        regions[33][3] = new Region();
        regions[33][3].setPath(paths[33][3], new Region(rect333));
    }

    // Region information
    static Region[][] regions = new Region[35][6];
    /**
     * One flag per region slot, default false; initTemplate writes a value for every slot it
     * fills, and the remaining slots keep false.
     */
    static boolean[][] tiltable = new boolean[35][6];

    /**
     * Lazily loads the size on first use; because loadScreenSize writes both dimensions, this also
     * replaces any width stored earlier through setScreenWidth.
     */
    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            loadScreenSize();
        }
        return screenHeight;
    }

    /**
     * Stores the width only; the existing paths, regions and dividers keep the old size until
     * initTemplate runs again.
     */
    public static void setScreenWidth(int screenWidth) {
        TemplateShapes.screenWidth = screenWidth;
    }

    /**
     * Same lazy rule as getScreenHeight: a width of 0 or less triggers loadScreenSize, which also
     * overwrites the height.
     */
    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            loadScreenSize();
        }
        return screenWidth;
    }

    /**
     * Takes the width from the default display's metrics, reached through the application context,
     * and derives the height from two integer resources so the template keeps a fixed aspect
     * ratio.
     */
    private static void loadScreenSize() {
        WindowManager wm = (WindowManager)MyApplication.getContext().getSystemService(
                Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        // getMetrics fills the passed DisplayMetrics in place, which is why a fresh object is
        // created just above.
        wm.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;

        // The display height read just above is replaced below; only the display width carries
        // over into the template size.
        Resources resources = MyApplication.getContext().getResources();
        int reqWidthXml = resources.getInteger(R.integer.top_paint_board_container_req_width);
        int reqHeightXml = resources.getInteger(R.integer.top_paint_board_container_req_height);

        // The 1.0f factor forces float division, since integer division of, say, 9 by 16 would
        // give 0. With those values a 1080 px width gives 1080 * 0.5625 = 607.5, which the cast
        // truncates to 607. The width resource must not be 0: the ratio would then be infinite or
        // NaN, and the cast would give Integer.MAX_VALUE or 0.
        float regScale = (1.0f * reqHeightXml) / reqWidthXml;
        screenHeight = (int)(screenWidth * regScale);
    }
}
