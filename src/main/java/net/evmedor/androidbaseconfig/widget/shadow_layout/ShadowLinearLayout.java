/*
 * Draws a blurred rounded-rectangle shadow behind a LinearLayout's padded content area.
 * Construction loads the color, corner radius, blur and x/y offset from the ShadowLayout style
 * attributes before building the shadow paint, which reads them. The background is stored in a
 * field and installed inset by the padding, so it lines up with the area the shadow surrounds
 * while the padding leaves room for the shadow. Drawing puts the shadow down first and the regular
 * view contents on top.
 */
package net.evmedor.androidbaseconfig.widget.shadow_layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import net.evmedor.androidbaseconfig.R;

/**
 * 描述: 阴影布局
 */
public class ShadowLinearLayout extends LinearLayout {

    /**
     * 阴影默认透明度
     */
    public static final int DEFAULT_SHADOW_ALPHA = 26;

    /**
     * 默认模糊度
     */
    public static final int DEFAULT_BLUR = 30;

    /**
     * 背景
     */
    public Drawable background;

    /**
     * 阴影颜色
     */
    public int shadowColor = Color.argb(DEFAULT_SHADOW_ALPHA, 0, 0, 0);

    /**
     * 阴影模糊
     */
    public float shadowBlur = DEFAULT_BLUR;

    /**
     * 阴影圆角
     */
    public float shadowRadius = 0;

    /**
     * 阴影偏移X
     */
    public float shadowDx = 0;

    /**
     * 阴影偏移
     */
    public float shadowDy = 0;

    /**
     * 阴影笔触
     */
    public final Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 忽略背景
     */
    public final boolean ignoreBackground;

    public ShadowLinearLayout(@NonNull Context context) {
        this(context, null);
    }

    public ShadowLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShadowLinearLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ignoreBackground = false;
        // 默认背景
        setBackground(background);
        // 加载参数
        loadAttributes(context, attrs);
        // 加载画笔
        applyShadowPaint();
        // A view group without a background skips draw(), where the shadow is painted.
        setWillNotDraw(false);
    }

    /**
     * 载获属性集
     *
     * @param context context
     * @param attrs   attrs
     */
    public final void loadAttributes(Context context, AttributeSet attrs) {
        // Missing attributes default to the current field values, so the declared defaults stay in
        // place when nothing is set. With a null attribute set, every value keeps its default.
        // Dimensions are returned in pixels.
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ShadowLayout);
        shadowColor = array.getColor(R.styleable.ShadowLayout_shadow_color, shadowColor);
        shadowRadius = array.getDimension(R.styleable.ShadowLayout_shadow_radius, shadowRadius);
        shadowBlur = array.getDimension(R.styleable.ShadowLayout_shadow_blur, shadowBlur);
        shadowDx = array.getDimension(R.styleable.ShadowLayout_shadow_dx, shadowDx);
        shadowDy = array.getDimension(R.styleable.ShadowLayout_shadow_dy, shadowDy);
        array.recycle();
    }

    /**
     * 加载画笔
     */
    public final void applyShadowPaint() {
        // 软件渲染
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 设置抗锯齿
        shadowPaint.setAntiAlias(true);
        // 设置画笔色彩
        shadowPaint.setColor(shadowColor);
        // 创建阴影
        shadowPaint.setMaskFilter(new BlurMaskFilter(shadowBlur, BlurMaskFilter.Blur.OUTER));
    }


    @Override
    public Drawable getBackground() {
        // Gives back the drawable exactly as it was set, not the inset wrapper the view actually
        // holds.
        return background;
    }

    @Override
    public void setBackground(Drawable background) {
        this.background = background;
        if (ignoreBackground) {
            return;
        }
        // A null drawable or an InsetDrawable is installed as is, so passing back the wrapper
        // never nests a second inset. Any other drawable is wrapped with the padding at this
        // moment. For example, padding 10 on a 100 by 60 view leaves an 80 by 40 area for it. The
        // insets stay fixed once the wrapper is built.
        super.setBackground(background == null || background instanceof InsetDrawable ?
                background :
                new InsetDrawable(background, getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()));
    }

    /**
     * 获取RectF
     *
     * @return rectF
     */
    private RectF getRectF() {
        // The padded area is moved by the offsets. For example, width 300, height 120, padding 24
        // and dx 6 give left 30, top 24, right 282, bottom 96. The blur grows outward from these
        // edges, so padding narrower than the blur can clip the shadow at the view bounds.
        return new RectF(
                getPaddingLeft() + shadowDx,
                getPaddingTop() + shadowDy,
                (getWidth() - getPaddingRight()) + shadowDx,
                (getHeight() - getPaddingBottom()) + shadowDy
        );
    }

    /**
     * The rectangle, radius and offsets are recomputed on each draw. A changed color or blur only
     * takes effect after applyShadowPaint runs again.
     */
    @Override
    public void draw(Canvas canvas) {
        // 创建阴影
        canvas.drawRoundRect(getRectF(), shadowRadius, shadowRadius, shadowPaint);
        // The regular drawing comes after the shadow, so the background and children cover it. The
        // outer blur paints nothing inside the rectangle.
        super.draw(canvas);
    }
}
