/*
 * Blurs bitmaps in place with RenderScript's intrinsic blur. Each instance creates one
 * RenderScript context, reuses it for every blur call and destroys it in release, after which blur
 * can no longer be used.
 */
package app.ui2;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;

public class BitmapBlurrer {
  public RenderScript renderScript;

  public BitmapBlurrer(@NonNull Context context) {
    renderScript = RenderScript.create(context);
  }

  public Bitmap blur(@IntRange(from = 1, to = 25) int radius, Bitmap bitmap) {
    Allocation smoothInput = Allocation.createFromBitmap(renderScript, bitmap);
    Allocation smoothOutput = Allocation.createTyped(renderScript, smoothInput.getType());

    // U8_4 means four 8-bit channels per pixel, as in ARGB_8888 bitmaps.
    ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
    scriptIntrinsicBlur.setRadius(radius);
    scriptIntrinsicBlur.setInput(smoothInput);
    scriptIntrinsicBlur.forEach(smoothOutput);
    // The result is written back into the input bitmap, so that bitmap must be mutable; the same
    // object is returned.
    smoothOutput.copyTo(bitmap);

    return bitmap;
  }

  public void release() {
    renderScript.destroy();
  }

}
