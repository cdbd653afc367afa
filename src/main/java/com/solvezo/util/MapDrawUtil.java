/*
 * Draws the city map's layers and the road diagrams onto a Canvas, one method per layer. Each
 * method sets the paint's style and colour itself and leaves the paint changed afterwards. Each
 * saves the canvas before its transform and restores it before returning, so no transform carries
 * over from one layer to the next. Later calls paint over earlier ones. The raw lists are cast to
 * the draw model types, so a list holding anything else throws ClassCastException.
 */
package com.solvezo.util;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.Typeface;

import com.solvezo.LKApplication;
import com.solvezo.VmsDrawer;
import com.solvezo.model.draw.IntPoint;
import com.solvezo.model.draw.NoteTextItem;
import com.solvezo.model.draw.PolylineItem;
import com.solvezo.model.draw.RankedPoint;
import com.solvezo.model.draw.ZmBackItem;
import com.solvezo.model.draw.ZmGeoItem;
import com.solvezo.model.draw.ZmTxtItem;

import java.util.ArrayList;
import java.util.Map;

/**
 * Drawing helpers for the city traffic map and the road diagrams. The city map methods take map
 * coordinates, scale them by touchZoom and shift them by the left and top of displayRect, which
 * is the visible window in scaled coordinates. The diagram methods scale image coordinates by
 * rate.
 */
public final class MapDrawUtil {

	/**
	 * Fill colour of road outlines in drawGeoFill; drawGeoStroke outlines them again in status
	 * colours.
	 */
	private static final int ROAD_COLOR = Color.WHITE;
	private static final int WATER_COLOR = Color.rgb(165, 191, 221);
	private static final int GREEN_COLOR = Color.rgb(181, 210, 154);
	/** ZmBackItem.mainType of green areas; every other type is drawn as water. */
	private static final int BACK_TYPE_GREEN = 2;

	/**
	 * Fills each ZmGeoItem's outline in the road colour.
	 */
	public static void drawGeoFill(ArrayList zmGeoList, float touchZoom, Rect displayRect, Canvas canvas, Paint paint) {
		// Returns before any save, so no restore goes unmatched.
		if (zmGeoList == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(ROAD_COLOR);
		setMapTransform(touchZoom, displayRect, canvas);
		for (int i = 0; i < zmGeoList.size(); i++) {
			drawShape(((ZmGeoItem) zmGeoList.get(i)).zmPtList, canvas, paint);
		}
		// Pairs with the save made inside setMapTransform.
		canvas.restore();
	}

	/**
	 * Strokes each ZmGeoItem's outline in the colour of its traffic status, looked up in geoMap by
	 * zmGeoId. Roads without a status are grey.
	 */
	public static void drawGeoStroke(ArrayList zmGeoList, Map geoMap, float touchZoom, Rect displayRect, Canvas canvas, Paint paint) {
		if (zmGeoList == null) {
			return;
		}
		paint.setStyle(Paint.Style.STROKE);
		// The width is in map units and scales with the canvas, so at touchZoom 2 the outline is 4
		// pixels wide.
		paint.setStrokeWidth(2);
		setMapTransform(touchZoom, displayRect, canvas);
		for (int i = 0; i < zmGeoList.size(); i++) {
			ZmGeoItem item = (ZmGeoItem) zmGeoList.get(i);
			// A null geoMap or an id missing from it gives status 0, which getSpeedColor turns
			// grey.
			Integer status = geoMap != null ? (Integer) geoMap.get(item.zmGeoId) : null;
			paint.setColor(TrafficSpeedUtil.getSpeedColor(status != null ? status.intValue() : 0));
			drawShape(item.zmPtList, canvas, paint);
		}
		canvas.restore();
	}

	/**
	 * Draws the road names in black; class 1 labels are larger.
	 */
	public static void drawTexts(ArrayList zmTxtList, float touchZoom, Rect displayRect, Canvas canvas, Paint paint) {
		if (zmTxtList == null) {
			return;
		}
		// Map coordinates are scaled from a 320 wide screen, so the text size is too.
		float screenRate = (float) (LKApplication.screenWidth / 320.0);
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.BLACK);
		setMapTransform(touchZoom, displayRect, canvas);
		for (int i = 0; i < zmTxtList.size(); i++) {
			ZmTxtItem item = (ZmTxtItem) zmTxtList.get(i);
			// Labels without a position are skipped.
			if (item.zmTxtPt != null) {
				// On a 640 pixel wide screen screenRate is 2, so class 1 labels get size 28 and
				// the rest 24. The canvas then scales them again by touchZoom.
				paint.setTextSize((item.zmTxtClass == 1 ? 14 : 12) * screenRate);
				drawAngledText(item.zmTxtName, item.zmTxtPt.x, item.zmTxtPt.y, item.zmTxtAngle, canvas, paint);
			}
		}
		canvas.restore();
	}

	/**
	 * Fills the background items whose layerRank equals zoomLevel, green areas in green and the
	 * rest in water blue.
	 */
	public static void drawZoomBack(ArrayList backList, int zoomLevel, Rect displayRect, float touchZoom, Canvas canvas, Paint paint) {
		if (backList == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		setMapTransform(touchZoom, displayRect, canvas);
		for (int i = 0; i < backList.size(); i++) {
			ZmBackItem item = (ZmBackItem) backList.get(i);
			// Draws one layer per call: zoomLevel 2 draws only items with layerRank 2 and skips
			// ranks 1 and 3.
			if (item.layerRank == zoomLevel) {
				paint.setColor(item.mainType == BACK_TYPE_GREEN ? GREEN_COLOR : WATER_COLOR);
				drawShape(item.zmBackItemPtList, canvas, paint);
			}
		}
		canvas.restore();
	}

	/**
	 * Strokes each PolylineItem in the colour of its traffic status, nLineWid wide, all scaled by
	 * rate.
	 */
	public static void drawPolylines(ArrayList polylineList, double rate, Canvas canvas, Paint paint) {
		if (polylineList == null) {
			return;
		}
		paint.setStyle(Paint.Style.STROKE);
		// The diagrams have no offset, only a scale: with rate 1.5, image point (100, 40) lands at
		// (150, 60).
		canvas.save();
		canvas.scale((float) rate, (float) rate);
		for (int i = 0; i < polylineList.size(); i++) {
			PolylineItem item = (PolylineItem) polylineList.get(i);
			paint.setColor(TrafficSpeedUtil.getSpeedColor(item.mTrafficStatus));
			// nLineWid is in image units, so the canvas scales it by rate together with the line.
			paint.setStrokeWidth(item.nLineWid);
			VmsDrawer.drawPolyline(item.ptsList, canvas, paint);
		}
		canvas.restore();
	}

	/**
	 * Draws the crossing points (bigNodes) and transition points (smallNodes) as white dots,
	 * scaled by rate.
	 */
	public static void drawNodes(ArrayList bigNodes, ArrayList smallNodes, double rate, Canvas canvas, Paint paint) {
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		canvas.save();
		canvas.scale((float) rate, (float) rate);
		// Big nodes are drawn first and small ones over them. The radii 6 and 3 are image units,
		// so at rate 2 they show as 12 and 6 pixels. drawDots returns on a null list, so either
		// list may be null.
		drawDots(bigNodes, 6, canvas, paint);
		drawDots(smallNodes, 3, canvas, paint);
		canvas.restore();
	}

	/**
	 * Draws a small white triangle at each RankedPoint, pointing rank degrees clockwise from the x
	 * axis, scaled by rate.
	 */
	public static void drawDirectionArrows(ArrayList arrowList, double rate, Canvas canvas, Paint paint) {
		if (arrowList == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.WHITE);
		for (int i = 0; i < arrowList.size(); i++) {
			RankedPoint arrow = (RankedPoint) arrowList.get(i);
			Point pt = arrow.point;
			// Saved and restored for each arrow, so each translate and rotate starts from the
			// unrotated canvas.
			canvas.save();
			canvas.scale((float) rate, (float) rate);
			canvas.translate(pt.x, pt.y);
			// Positive degrees turn clockwise on the canvas, whose y axis points down.
			canvas.rotate(arrow.rank);
			Path path = new Path();
			// The triangle is built around the origin, which translate has moved to the arrow's
			// point. Its tip is 8 units ahead and its base 6 units behind and 12 wide, before the
			// scale by rate.
			path.moveTo(8, 0);
			path.lineTo(-6, -6);
			path.lineTo(-6, 6);
			path.close();
			canvas.drawPath(path, paint);
			canvas.restore();
		}
	}

	/**
	 * Draws the notes in black bold, sized by textType as VmsDrawer.drawNoteTexts does (2 is
	 * larger), scaled by rate. geoType, the image's map category, does not change the drawing.
	 */
	public static void drawTexts(ArrayList txtList, double rate, int geoType, Canvas canvas, Paint paint) {
		if (txtList == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		paint.setColor(Color.BLACK);
		canvas.save();
		canvas.scale((float) rate, (float) rate);
		for (int i = 0; i < txtList.size(); i++) {
			NoteTextItem item = (NoteTextItem) txtList.get(i);
			if (item.textPos != null) {
				// Fixed sizes in image units, scaled by rate only, unlike the city map labels,
				// which also follow the screen width.
				paint.setTextSize(item.textType == 2 ? 24 : 20);
				drawAngledText(item.text, item.textPos.x, item.textPos.y, item.textAngle, canvas, paint);
			}
		}
		canvas.restore();
	}

	/**
	 * Saves the canvas and maps city map coordinates to the screen. Callers restore it.
	 */
	private static void setMapTransform(float touchZoom, Rect displayRect, Canvas canvas) {
		canvas.save();
		// Translate comes before scale, so a map point p lands at p times touchZoom minus the
		// window's corner: with touchZoom 2 and displayRect.left 100, map x 80 draws at 160 minus
		// 100, which is 60.
		canvas.translate(-displayRect.left, -displayRect.top);
		canvas.scale(touchZoom, touchZoom);
	}

	/**
	 * Draws the closed path through the IntPoints; fewer than two points draw nothing.
	 */
	private static void drawShape(ArrayList pts, Canvas canvas, Paint paint) {
		// A single point has nothing to join. Two points give a line when stroked and no area when
		// filled.
		if (pts == null || pts.size() < 2) {
			return;
		}
		Path path = new Path();
		IntPoint pt = (IntPoint) pts.get(0);
		path.moveTo(pt.x, pt.y);
		for (int i = 1; i < pts.size(); i++) {
			pt = (IntPoint) pts.get(i);
			path.lineTo(pt.x, pt.y);
		}
		path.close();
		canvas.drawPath(path, paint);
	}

	private static void drawDots(ArrayList pts, float radius, Canvas canvas, Paint paint) {
		if (pts == null) {
			return;
		}
		for (int i = 0; i < pts.size(); i++) {
			IntPoint pt = (IntPoint) pts.get(i);
			// Circles are centred on each point, and the radius scales with the caller's canvas
			// transform.
			canvas.drawCircle(pt.x, pt.y, radius, paint);
		}
	}

	/**
	 * Draws text with its top near y. Angled text goes one upright character at a time along
	 * angle (degrees, clockwise from the x axis), stepping like VmsDrawer.drawNoteTexts: one
	 * character size along the major axis.
	 */
	private static void drawAngledText(String text, float x, float y, int angle, Canvas canvas, Paint paint) {
		float size = paint.getTextSize();
		// drawText places the baseline at y, so moving the baseline down by size minus 2 puts the
		// glyph tops near the given y: size 20 at y 50 gives a baseline at 68.
		y += size - 2;
		if (angle == 0) {
			// Unangled text is drawn in one call.
			canvas.drawText(text, x, y, paint);
			return;
		}
		double cos = Math.cos(Math.toRadians(angle));
		double sin = Math.sin(Math.toRadians(angle));
		// The step makes the larger axis move by one text size per character. At 90 degrees cos is
		// 0 and sin is 1, so each character sits one size lower. At 45 degrees the step is about
		// 1.414 times size, so each character moves one size along both x and y.
		double step = size / Math.max(Math.abs(cos), Math.abs(sin));
		for (int i = 0; i < text.length(); i++) {
			// Draws only character i, upright at its own position.
			canvas.drawText(text, i, i + 1, x, y, paint);
			x += (float) (cos * step);
			y += (float) (sin * step);
		}
	}
}
