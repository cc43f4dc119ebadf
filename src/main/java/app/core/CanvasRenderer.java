/*
 * Decodes bitmaps from the app's assets and draws lines, paths, rectangles and bitmaps onto a
 * Canvas that wraps the given frame buffer bitmap. All draw methods share one Paint, so color,
 * style and stroke width set by one call carry over into later calls that don't reset them. For
 * example, drawLine after strokePath still uses the path's width and round join. The reusable
 * Rect, RectF and Path fields are overwritten on each call, so calls on several threads at once
 * would share them.
 */
package app.core;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Join;
import android.graphics.Paint.Style;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class CanvasRenderer implements AudioPlayer {
	public Canvas canvas;
	public Paint paint;
	private AssetManager assets;
	private Rect srcRect = new Rect();
	private Rect dstRect = new Rect();
	private RectF rectF = new RectF();
	
	private Path path = new Path();
	
	public CanvasRenderer(AssetManager assets, Bitmap frameBuffer) {
		this.assets = assets;
		// Every draw call writes into frameBuffer's pixels.
		this.canvas = new Canvas(frameBuffer);
		this.paint = new Paint();
	}
	
	@Override
	public Sized loadBitmap(String asset, PixelFormat format ) {
		InputStream in = null;
		Bitmap bitmap = null;
		// The requested format only chooses the decoder's preferred config. Any value other than
		// RGB565 or ARGB4444, null included, falls back to ARGB_8888.
		Config config = Config.ARGB_8888;
		if( format == PixelFormat.RGB565 )
			config = Config.RGB_565;
		else
			if( format == PixelFormat.ARGB4444 )
				config = Config.ARGB_4444;
		
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = config;
		
		try {
			in = assets.open(asset);
			bitmap = BitmapFactory.decodeStream(in, null, options);
			// decodeStream returns null rather than throwing on undecodable data, so that case
			// raises the same RuntimeException as an I/O failure.
			if (bitmap == null)
				throw new RuntimeException("Couldn't load bitmap from asset '"
						+ asset + "'");
		} catch (IOException e) {
			throw new RuntimeException("Couldn't load bitmap from asset '"
					+ asset + "'");
		} finally {
			// Closing in finally frees the asset stream whether decoding succeeded or threw; close
			// errors are ignored.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
			
		if(bitmap.getConfig() == Config.RGB_565 ) 
			format = PixelFormat.RGB565;
		else
			if( bitmap.getConfig() == Config.ARGB_4444 )
				format = PixelFormat.ARGB4444;
			else
				format = PixelFormat.ARGB8888;
		
		return new BitmapSized(bitmap);
	}
	
	

	@Override
	public void drawLine(float startX, float startY, float endX, float endY, int color) {
		paint.setColor(color);
		canvas.drawLine(startX, startY, endX, endY, paint);
	}

	
	/**
	 * The stroke width stays on the shared paint for later draws.
	 */
	public void drawStrokedLine( float startX, float startY, float endX, float endY, float size, int a, int r, int g, int b) {
		paint.setARGB(a, r, g, b);
		paint.setStrokeWidth(size);
		canvas.drawLine(startX, startY, endX, endY, paint);
	}

	public void strokePath(ArrayList<PointF> points, int start, int end, float scrollX, float xLimit, float yLimit, float thickness)
	{
		
		// end is inclusive, so at least two points are needed: start=3, end=4 draws one segment,
		// while end<=start draws nothing.
		if(end < (start+1))
			return;
		
		// rewind clears the previous call's contours so each call draws only its own points.
		path.rewind();
		
		//style and stroke, color
		paint.setStyle(Style.STROKE);
		paint.setStrokeWidth(thickness);
		paint.setColor(Color.RED);
		paint.setStrokeJoin(Join.ROUND);
		
		PointF backP = points.get(start);
		// scrollX shifts only x, leaving the stored points in unscrolled coordinates.
		path.moveTo(backP.x+scrollX, backP.y);
		for(int i= start+1; i <= end; i++)
		{
			backP = points.get(i-1);
			PointF p = points.get(i);
			
			// a gap larger than the limits starts a new segment instead of connecting
			if((p.x-backP.x) > xLimit || Math.abs((p.y-backP.y)) > yLimit   )
			{
				// Only a forward x jump is tested, so a point left of its predecessor always
				// connects, while y uses the absolute difference. With xLimit 20 and x values 0,
				// 10, 50, the result is a line from 0 to 10 and a new subpath at 50.
				path.moveTo(p.x + scrollX, p.y);
			}
			else
				path.lineTo(p.x + scrollX, p.y);
		}
		
		canvas.drawPath(path, paint);
		
	}
	
	@Override
	public void fillRect(float x, float y, float width, float height, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		// Right and bottom are end-inclusive, so x=10 with width=5 spans 10 to 14.
		canvas.drawRect(x, y, x+width - 1, y+height - 1, paint);
	}
	
	
	public void fillRoundRect(float x, float y, float width, float height, float radius, int color) {
		paint.setColor(color);
		paint.setStyle(Style.FILL);
		
		rectF.left = x;
		rectF.top = y;
		rectF.right = x+width - 1;
		rectF.bottom = y+height - 1;
		canvas.drawRoundRect(rectF, radius, radius, paint);
	}
	

	@Override
	public void drawImage(Sized image, float x, float y) {
		// image must be a BitmapSized or the cast throws ClassCastException.
		canvas.drawBitmap(((BitmapSized) image).bitmap, x, y, null);
	}

	
	
	public void drawImageRegion(Sized image, 
			int dstX, int dstY, 
			int dstWidth, int dstHeight, 
			int srcX, int srcY) {
		
		// The source region always starts at the bitmap's top-left corner, so srcX and srcY act as
		// its width and height. It is scaled into dstRect: srcX 32 and srcY 16 drawn into a 64 by
		// 32 destination are doubled.
		srcRect.left = 0;
		srcRect.top = 0;
		srcRect.right = srcX;
		srcRect.bottom = srcY;
		
		dstRect.left = dstX;
		dstRect.top = dstY;
		dstRect.right = dstX + dstWidth;
		dstRect.bottom = dstY + dstHeight;
		canvas.drawBitmap(((BitmapSized)image).bitmap, srcRect, dstRect, null);
		
	}

}
