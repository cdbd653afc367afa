/*
 * Static helpers that paint a traffic board onto a Canvas. They draw polylines as paths, note
 * texts either straight or character by character along an angle, and a location arrow inside a
 * circle. setCurrentVms stores the board and builds vmsMap from line ID to traffic status, and
 * getColorForLevel turns a level into green, yellow, red or black.
 */
package com.solvezo;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.Typeface;

import com.solvezo.model.draw.IntPoint;
import com.solvezo.model.draw.NoteTextItem;
import com.solvezo.model.draw.PolylineItem;
import com.solvezo.model.draw.Vms;
import com.solvezo.model.draw.VmsImg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class VmsDrawer {
    public static Vms currentVms;
    public static Map vmsMap;
    public static VmsImg vmsImage;

    public static String refreshAction = "refresh_new_vms";
    public static String noVmsAction = "no_vms";

    static {
        vmsMap = null;
        vmsImage = null;
    }

	/**
	 * Draws the points as one open path with the paint's current style. Fewer than two points draw
	 * nothing, and every element must be an IntPoint.
	 */
	public static void drawPolyline(ArrayList array, Canvas canvas, Paint paint) {
		if (array == null || array.size() < 2) {
			return;
		}
		IntPoint pt = (IntPoint) array.get(0);
		Path path = new Path();
		path.moveTo((int) (pt.x * 1.0), (int) (pt.y * 1.0));
		for (int i = 1; i < array.size(); i++) {
			pt = (IntPoint) array.get(i);
			path.lineTo((int) (pt.x * 1.0), (int) (pt.y * 1.0));
		}
		canvas.drawPath(path, paint);
	}

	/**
	 * Draws each NoteTextItem in white, bold and filled, and leaves the passed paint with that
	 * style, typeface, size and colour.
	 */
	public static void drawNoteTexts(ArrayList array, Canvas canvas, Paint paint) {
		if (array == null || canvas == null || paint == null) {
			return;
		}
		paint.setStyle(Paint.Style.FILL);
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		for (int i = 0; i < array.size(); i++) {
			NoteTextItem item = (NoteTextItem) array.get(i);
			Point pt = new Point((int) (item.textPos.x * 1.0),
					(int) (item.textPos.y * 1.0));
			
            switch (item.textType) {
                case 1: {
                    paint.setTextSize(20);
                    break;
                }
                case 2: {
                    paint.setTextSize(24);
                    break;
                }
                default: {
                    paint.setTextSize(20);
                    break;
                }
            }
			
            // drawText takes a baseline, so the position moves down by the text size less 2: a
            // size-20 label at y=100 gets a baseline of 118.
            pt.y = (int) (pt.y + paint.getTextSize() - 2);
			paint.setARGB(255, 255, 255, 255);
			// Angle 0 draws the whole string at once; any other angle draws one character at a
			// time, moving the pen after each.
			if (item.textAngle == 0) {
				canvas.drawText(item.text, pt.x, pt.y, paint);
			} else {
				for (int j = 0; j < item.text.length(); j++) {
					canvas.drawText(item.text, j, j + 1, pt.x, pt.y, paint);
					// The angle splits into a 45-degree octant and a remainder. For example, 100
					// gives octant 2 and remainder 10, so each step moves left by 20×tan(10°),
					// truncated to 3, and down by 20 at size 20.
					int octant = item.textAngle / 45;
					int remainder = item.textAngle - octant * 45;
					int charSize = (int) paint.getTextSize();
					// Each octant moves one full character size along its main axis and size times
					// a tangent along the other. Angles of 360 or more, or -45 or less, fall to
					// default, so the pen stays put.
					switch (octant) {
					case 0:
						pt.x += charSize;
						pt.y += (int) (charSize * Math.tan(Math.toRadians(remainder)));
						break;
					case 1:
						pt.x += (int) (charSize * Math.tan(Math
								.toRadians(45 - remainder)));
						pt.y += charSize;
						break;

					case 2:
						pt.x -= (int) (charSize * Math
								.tan(Math.toRadians(remainder)));
						pt.y += charSize;
						break;

					case 3:
						pt.x -= charSize;
						pt.y += (int) (charSize * Math.tan(Math
								.toRadians(45 - remainder)));
						break;
					case 4:
						pt.x -= charSize;
						pt.y -= (int) (charSize * Math
								.tan(Math.toRadians(remainder)));
						break;
					case 5:
						pt.x -= (int) (charSize * Math.tan(Math
								.toRadians(45 - remainder)));
						pt.y -= charSize;
						break;
					case 6:
						pt.x += (int) (charSize * Math
								.tan(Math.toRadians(remainder)));
						pt.y -= charSize;
						break;
					case 7:
						pt.x += charSize;
						pt.y -= (int) (charSize * Math.tan(Math
								.toRadians(45 - remainder)));
						break;
					default:
						break;
					}
				}
			}
		}
	}

	/**
	 * Draws a white filled arrowhead whose tip is at pt, plus a stroked circle of radius 25. The
	 * paint's style, cap, width and colour are overwritten.
	 */
	public static void drawLocationMarker(Point pt, Canvas canvas, Paint paint) {
		if (pt == null || canvas == null || paint == null) {
			return;
		}
		pt.x = (int) (pt.x * 1.0);
		pt.y = (int) (pt.y * 1.0);
		double width = 12.0;
		double height = 12.0;
		int x = pt.x;
		int y = pt.y;

		if (pt != null) {
			// With pt at (100,100), the wings sit at (82,136) and (118,136), and the notch and
			// circle centre sit at (100,118).
			int w = (int) (1.5 * width);
			int h = (int) (1.5 * height);
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setStrokeWidth(1);
			paint.setColor(Color.WHITE);
			Path path = new Path();
			path.moveTo(x, y);
			path.lineTo(x - w, y + 2 * h);
			path.lineTo(x, y + h);
			path.lineTo(x + w, y + 2 * h);
			path.close();
			canvas.drawPath(path, paint);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeWidth(3);
			canvas.drawCircle(x, y + h, 25, paint);
		}
	}

	/**
	 * The board drawn is the first forecast point of the VMS, its lines coloured by their levels.
	 */
	public static void setCurrentVms(Vms vms) {
		currentVms = vms;
		// A null board, or one with no items, only replaces currentVms; vmsImage and vmsMap keep
		// their previous values.
		if (vms != null && vms.vmsItemMapList != null && !vms.vmsItemMapList.isEmpty()) {
			vmsImage = (VmsImg) vms.vmsItemMapList.values().iterator().next();
			vmsMap = new HashMap();
			// The image is whichever comes first from the map's values. vmsMap is rebuilt keyed by
			// lineID, and a repeated lineID keeps the last status.
			for (Object line : vmsImage.mPolylineList) {
				vmsMap.put(((PolylineItem) line).lineID, ((PolylineItem) line).mTrafficStatus);
			}
		}
	}

	/**
	 * Levels 4 to 6 are green, 3 is yellow, anything below 3 (zero and negatives included) is red,
	 * and 7 or more is black.
	 */
	public static int getColorForLevel(int level) {
		if (level > 3 && level < 7) {
			return Color.GREEN;
		}
		if (level == 3) {
			return Color.YELLOW;
		}
		if (level < 3) {
			return Color.RED;
		}
		return Color.BLACK;
	}
}
