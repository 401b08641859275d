/*
 * Draws a ring-shaped progress view: a grey full circle, a blue arc sweeping clockwise from the
 * top by current over max, and a percentage string that is measured for centring. SetCurrent
 * stores the value and redraws, and onDraw uses only the width cached by onMeasure, so the ring
 * fits a square with that side.
 */
package com.syvolin.times.TimesView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class MyCircleProgress extends View {

    private static final String TAG = MyCircleProgress.class.getName();

    private Paint _paint;   //画笔
    private int _current = 1;       //当前值
    /**
     * Divisor for both the sweep and the percentage, so it must not be zero; with integer
     * division, 1 of 3 gives a 120-degree sweep and 33%.
     */
    private int _max = 100;         //最大值

    public MyCircleProgress(Context context) {
        this(context, null);
    }

    public MyCircleProgress(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public MyCircleProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        _paint = new Paint();
        _paint.setAntiAlias(true);      //抗锯齿
        _rectF = new RectF();
        _rect = new Rect();
    }

    /**
     * 设置当前进度
     * @param current
     */
    public void SetCurrent(int current){
        Log.i(TAG, "当前值：" + current + "，最大值：" + _max);
        this._current = current;
        invalidate();       //刷新画面
    }
    /**
     * 设置最大值
     * @param max
     */
    public void SetMax(int max){
        // Nothing is invalidated here, so a new maximum shows only at the next redraw, such as the
        // next SetCurrent.
        this._max = max;
    }

    //绘制区域
    private RectF _rectF;
    //文字矩形
    private Rect _rect;
    //圆弧宽度
    private float _arcWidth = 20;
    //控件宽度
    private float _width;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        _width = getMeasuredWidth();
    }

    /**
     * One paint is shared, and its style, width and colour are reset before each shape. For a
     * width of 200 and a stroke of 20, the grey circle is centred at (100,100) with radius 80.
     * That matches the arc's bounds of 20 to 180, so the blue arc lies over it. The arc starts at
     * 270, the top, and 25 of 100 sweeps 25*360/100 = 90 degrees. The text origin is centred from
     * the bounds measured for the percentage string: half their width to the left and half their
     * height down.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //默认的圆
        //设置画笔空心
        _paint.setStyle(Paint.Style.STROKE);
        //设置画笔宽度
        _paint.setStrokeWidth(_arcWidth);
        //设置画笔颜色
        _paint.setColor(Color.GRAY);
        //绘制默认圆
        canvas.drawCircle(_width / 2,_width / 2,_width / 2 - _arcWidth,_paint);

        //绘制进度圆
        _paint.setColor(0xFF1C8CFC);
        //圆弧的绘制区域
        _rectF.set(_arcWidth, _arcWidth,_width - _arcWidth, _width - _arcWidth);
        //绘制弧形
        canvas.drawArc(_rectF,270, _current * 360 /_max, false, _paint);


        //百分比值
        String value = (_current * 100 / _max) + "%";
        //画笔宽度设置为0
        _paint.setStrokeWidth(0);
        //设置字体大小
        _paint.setTextSize(40);
        //获取文字矩形
        _paint.getTextBounds(value,0,value.length(),_rect);
        //设置颜色
        _paint.setColor(0xFFFC5531);
        //绘制文字
        canvas.drawText("",_width / 2 - _rect.width() / 2,_width / 2 + _rect.height() / 2,_paint);

    }
}
