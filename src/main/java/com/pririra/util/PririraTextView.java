/*
 * A text view that splits its text into fixed-height pages and draws only the current page.
 * layoutPages breaks the text into paragraphs, wraps each paragraph into lines that fit the width
 * using the paint's breakText, and groups the lines into pages. It runs again on measure, on width
 * change and on text change. onDraw paints the page at pageIndex, and while auto scroll is on and
 * there is more than one page it cancels and restarts the timer from setAutoPageScroll.
 */
package com.pririra.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

import app.core.PhoneStateMonitor2;
import app.core.StringUtils2;
import app.core.TextCycleTimer;
import app.core.TextStyle2;

public class PririraTextView extends AppCompatTextView {
    
    public static final String TEXT_CONSTANT = PhoneStateMonitor2.decode("");
    
    public Paint paint;
    public float lineSpacingExtra = 0;
    
    public final List<String> pages = new ArrayList<>();
    
    public boolean autoPageScroll = false;
    public int pageIndex = 0;
    public CountDownTimer pageTimer = null;
    public long pageIntervalMs = 0;
    
    public PririraTextView(Context context) {
        super(context);
    }

    public PririraTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * Returns the index before incrementing; for example 2 is returned and pageIndex becomes 3.
     */
    public static int getAndIncrementPageIndex(PririraTextView view) {
        return view.pageIndex++;
    }
    
    public static int getPageIndex(PririraTextView view) {
        return view.pageIndex;
    }
    
    public static int setPageIndex(PririraTextView view, int index) {
        view.pageIndex = index;
        return index;
    }
    
    public static List getPages(PririraTextView view) {
        return view.pages;
    }
    
    /**
     * Also sets the paint that onDraw uses, so onDraw relies on a layout pass having run first.
     */
    private int layoutPages(String wholeText, int width, int height) {

        paint = getPaint();
        paint.setColor(getTextColors().getDefaultColor());
        paint.setTextSize(getTextSize());

        // With no width yet the page list is left unchanged and only the height plus vertical
        // padding is returned.
        if (width <= 0)
            return height + (getPaddingTop() + getPaddingBottom());
        
        String[] paragraphs = wholeText.split(PhoneStateMonitor2.decode(""));
        pages.clear();
        
        int allWidth = width - getPaddingLeft() - getPaddingRight();
        int pageHeight = height - getPaddingTop() - getPaddingBottom();
        // One line fewer than fits; for example a page height of 300 with a line height of 50
        // gives 6 - 1 = 5 lines per page.
        int lineInPage = pageHeight / getLineHeight() - 1;
        
        StringBuilder eachLine = new StringBuilder();
        int lineCount = 0;
        
        for(String eachPara : paragraphs) {
            
            while(true) {
                
                // Counts how many leading characters fit in the content width; 0 once the
                // paragraph is used up, which ends the loop.
                int subLen = paint.breakText(eachPara, true, allWidth, null);
                
                if (subLen <= 0) break;
                
                eachLine.append(eachPara.substring(0, subLen)).append(TextStyle2.decode(""));
                lineCount++;
                eachPara = eachPara.substring(subLen);
                
                if(lineCount%lineInPage == 0) {
                    pages.add(eachLine.toString());
                    eachLine = new StringBuilder();
                }
            }
            
            // Remaining text means breakText could fit nothing, so the leftover is kept as one
            // more line.
            if (eachPara.length() > 0) {
                lineCount++;
                eachLine.append(eachPara);
                
                if(lineCount%lineInPage == 0) {
                    pages.add(eachLine.toString());
                    eachLine = new StringBuilder();
                }
            }
            
            // Adds vertical padding once per paragraph; for example 3 paragraphs with padding 10
            // top and 10 bottom on height 0 return 60.
            height += (getPaddingTop() + getPaddingBottom());
        }
        
        // Lines that did not fill a whole page form the last page.
        if(!StringUtils2.isBlank(eachLine.toString()))
            pages.add(eachLine.toString());
        
        return height;
    }
    
    @Override
    public void onDraw(Canvas canvas) {

        // The first baseline sits one line height below the top padding, and each later line moves
        // down by line height plus the extra spacing.
        float y = getPaddingTop() + getLineHeight();
        float lineStep = getLineHeight() + lineSpacingExtra;
        
        if(pages.size() <= 0) {
            canvas.drawText("", getPaddingLeft(), y, paint);
            return;
        }
        
        // pageIndex must lie within pages; setText and the static setters decide it.
        String[] lines = pages.get(pageIndex).split(TextStyle2.decode(""));
        
        for(String line : lines) {
            canvas.drawText(line, getPaddingLeft(), y, paint);
            y += lineStep;
        }
        
        if(pages.size() == 1) return;
        
        if(autoPageScroll) {
            pageTimer.cancel();
            pageTimer.start();
        }
    }
    
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        
        String wholeText = getText().toString();
        int finalHeight = layoutPages(wholeText, width, height);
        
        // The computed height is used only when the measure spec gives height 0.
        setMeasuredDimension(width, height == 0 ? finalHeight : height);
    }
    
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Only a width change alters the line wrapping, so height-only changes skip the relayout.
        if(w != oldw) {
            layoutPages(getText().toString(), w, h);
        }
    }
    
    @Override
    public void onTextChanged(CharSequence text, int start, int before, int after) {
        layoutPages(text.toString(), getWidth(), getHeight());
    }
    
    public void setAutoPageScroll(boolean flag, int time) {
        autoPageScroll = flag;
        
        if(autoPageScroll == false) return;
        
        if(time <= 0) {
            autoPageScroll = false;
            return;
        }
        
        // Seconds to milliseconds, for example 5 gives 5000, passed as both timer arguments; a
        // non-positive time turns auto scroll off instead.
        pageIntervalMs = time * 1000L;
        pageTimer = new TextCycleTimer(this, pageIntervalMs, pageIntervalMs, this);
    }
    
    @Override
    public void setLineSpacing(float add, float mult) {
        super.setLineSpacing(add, mult);
        // Only the added spacing is kept for onDraw; the multiplier does not affect the drawn line
        // step.
        lineSpacingExtra = add;
    }
    
    /**
     * Only this String overload resets to the first page and stops the timer.
     */
    public void setText(String text) {
        super.setText(text);
        
        pageIndex = 0;
        if(pageTimer != null) 
            pageTimer.cancel();
    }
}
