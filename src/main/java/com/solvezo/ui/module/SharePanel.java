/*
 * Panel with a place's name and either a drawn map or a text status. Call showItem first: it sets
 * the name, hides the map and shows the panel. Then showMap either draws the map from a GeoImg
 * into a bitmap at the view's width, or shows the status description as HTML. The share button
 * reads mapImage, geoName and context through ShareClickListener, and tapping the root view hides
 * the panel.
 */
package com.solvezo.ui.module;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvezo.R;
import com.solvezo.model.GeoItem;
import com.solvezo.model.TrendGeoStatus;
import com.solvezo.model.draw.GeoImg;
import com.solvezo.model.draw.IntPoint;
import com.solvezo.util.MapDrawUtil;
import com.solvezo.util.StringUtil;

public final class SharePanel {
	
    private View root = null;
    private RelativeLayout statusLayout;
    private TextView statusText;
	private TextView nameText;
	private Button shareButton;
	/**
	 * Package-private so ShareClickListener can read its drawable and visibility.
	 */
	ImageView mapImage;
	/**
	 * Set by showItem and used in the share caption; it is null until showItem runs.
	 */
	String geoName;
	Context context;
	/**
	 * Background tile, decoded once in the constructor and repeated over each map bitmap.
	 */
	Bitmap tileBitmap = null;
    
	public SharePanel(Context context, View view) {
		root = view;
		mapImage = (ImageView) view.findViewById(R.id.mapImage);
		mapImage.setAdjustViewBounds(true);
		nameText = (TextView) view.findViewById(R.id.name);
		statusLayout = (RelativeLayout) view.findViewById(R.id.statusLayout);
		statusText = (TextView) view.findViewById(R.id.statusText);
		// A tap anywhere on the root view not handled by a child, such as the share button, hides
		// the panel.
		root.setOnClickListener(new HidePanelClickListener(this));
		shareButton = (Button) view.findViewById(R.id.share);
		shareButton.setText("分      享");
		shareButton.setOnClickListener(new ShareClickListener(this));
		// The panel starts hidden and appears only when showItem is called.
		setVisibility(View.GONE);
		this.context = context;
		tileBitmap = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.mapback);
	}

	public final int getVisibility() {
		return root.getVisibility();
	}
	
	public final void setVisibility(int visibility) {
		root.setVisibility(visibility);
	}
	
	public final void showItem(GeoItem item) {
		geoName = item.getName();
		nameText.setText(item.getName());
		// INVISIBLE, unlike GONE, still takes part in layout, so mapImage keeps a measured width
		// for showMap to read.
		mapImage.setVisibility(View.INVISIBLE); 
		statusLayout.setVisibility(View.VISIBLE);
		statusText.setGravity(Gravity.CENTER);
		statusText.setText(null);
		setVisibility(View.VISIBLE);
	}
	
	public final void showMap(TrendGeoStatus status, GeoImg geoImg) {
		// A map is drawn only when both source sizes are positive; otherwise the code falls back
		// to the text status.
		if (geoImg!=null && geoImg.nImgWidth>0 && geoImg.nImgHeight>0) {
			statusLayout.setVisibility(View.GONE);
			mapImage.setVisibility(View.VISIBLE);
			int width = mapImage.getWidth();
			// rate scales source coordinates to the view width; for example, a view 480 px wide
			// and a 960×600 source give rate 0.5 and a 480×300 bitmap. mapImage must already have
			// a nonzero width, because Bitmap.createBitmap rejects a zero size.
			double rate = (double)width/geoImg.nImgWidth;
			int height = (int) (rate * geoImg.nImgHeight);
			Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
	  		// The tile is drawn at each multiple of its size until the bitmap is covered; a 256 px
	  		// tile on 480×300 needs i and j of 0 and 1, so four draws, and the right and bottom
	  		// tiles are clipped.
	  		for (int i=0; i*tileBitmap.getWidth()<bitmap.getWidth(); i++) {
	  			for (int j=0; j*tileBitmap.getHeight()<bitmap.getHeight(); j++) {
	  				canvas.drawBitmap(tileBitmap, i*tileBitmap.getWidth(), j*tileBitmap.getHeight(), null);
	  			}
	  		}

	  		Paint paint = new Paint();
	  		paint.setAntiAlias(true);
			paint.setStyle(Paint.Style.STROKE);
			paint.setStrokeCap(Paint.Cap.BUTT);
			paint.setStrokeJoin(Paint.Join.ROUND);
			
			// Layers go in order: roads, nodes, direction arrows, the north arrow, and text last
			// so labels sit on top.
			MapDrawUtil.drawPolylines(geoImg.mPolylineList, rate, canvas, paint);
			MapDrawUtil.drawNodes(geoImg.mBigNodeList, geoImg.mSmallNodeList, rate, canvas, paint);
			MapDrawUtil.drawDirectionArrows(geoImg.mDirectionArrowList, rate, canvas, paint);
			
			IntPoint northArrow = geoImg.mNorthArw;
			if (northArrow!=null) {
				paint.setStyle(Paint.Style.FILL);
				paint.setStrokeCap(Paint.Cap.BUTT);
				paint.setColor(Color.BLACK);
				// The position is scaled by rate, but the arrow keeps a fixed size in pixels at
				// any scale.
				int x = (int) (northArrow.x*rate), y = (int) (northArrow.y*rate);
				Path path = new Path(); 
				path.moveTo(x, y);
				// The path goes from the tip at (x, y) to two corners 36 px below and 18 px to
				// each side, with a notch 18 px below the tip, giving a filled, notched arrowhead.
				path.lineTo(x - 18, y + 36);
				path.lineTo(x, y + 18);
				path.lineTo(x + 18, y + 36);
				path.close();
				canvas.drawPath(path, paint);
				paint.setStyle(Paint.Style.FILL);
				paint.setTypeface(Typeface.DEFAULT_BOLD);
				paint.setTextSize(24);
				// The label is drawn 12 px to the left of the tip and 5 px above it, so it sits
				// over the arrow.
				canvas.drawText("北", x - 12, y - 5, paint);
			}
			
			// The paint has just been set to FILL at size 24 if a north arrow was drawn; otherwise
			// it keeps what the earlier MapDrawUtil calls left on it.
			MapDrawUtil.drawTexts(geoImg.mTxtList, rate, geoImg.mGeoType, canvas, paint);
			mapImage.setImageBitmap(bitmap);
		} else if (status!=null) {
			mapImage.setVisibility(View.GONE);
			statusText.setGravity(Gravity.LEFT);
			statusText.setText(Html.fromHtml(StringUtil.toHtml(status.getDescription())));
		}

	}
	
}
