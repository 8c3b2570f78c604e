/*
 * A drawing screen. Touches build a single Path that a custom view repaints over white. Tapping
 * the send button renders that view into a bitmap, writes it as a PNG in the cache directory and
 * returns the file's Uri as the activity result.
 */
package com.zalsabex.ui.view.chat.media;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zalsabex.Red.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class BBDoodleActivity extends Activity implements View.OnClickListener
{
    private final Path path = new Path();
    private final Paint paint = new Paint();
    private View doodle;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8);
        doodle = new View(this)
        {
            @Override
            public boolean onTouchEvent(MotionEvent event)
            {
                // A press starts a new subpath at the touch point, and every other action, moves
                // and lifts alike, extends it with a straight segment. Separate strokes stay apart
                // but live in the same path.
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                    path.moveTo(event.getX(), event.getY());
                else
                    path.lineTo(event.getX(), event.getY());
                // invalidate schedules onDraw so the new segment appears.
                invalidate();
                // Returning true keeps the rest of the gesture coming to this view.
                return true;
            }

            @Override
            protected void onDraw(Canvas canvas)
            {
                // White is painted first, so the saved ARGB PNG has a white background instead of
                // a transparent one.
                canvas.drawColor(Color.WHITE);
                canvas.drawPath(path, paint);
            }
        };
        setContentView(doodle);
        Button send = new Button(this);
        send.setText(R.string.bt_send);
        send.setOnClickListener(this);
        // addContentView lays the button over the drawing surface rather than replacing it.
        addContentView(send, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void onClick(View v)
    {
        // The bitmap matches the view's current size, so the view must already be laid out; a zero
        // width or height makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(doodle.getWidth(), doodle.getHeight(), Bitmap.Config.ARGB_8888);
        doodle.draw(new Canvas(bitmap));
        // The same file name is reused, so each send overwrites the previous doodle.
        File file = new File(getCacheDir(), "doodle.png");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            // The result Uri points at the written file; a write failure yields RESULT_CANCELED
            // instead.
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        }
        catch (IOException e)
        {
            setResult(RESULT_CANCELED);
        }
        // finish runs on both paths, so the caller receives a result either way.
        finish();
    }
}
