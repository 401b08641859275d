/*
 * Runs a 3x3 sliding puzzle held in pieces. Reset lays out the solved order and scrambles it
 * through move, which only ever swaps a piece with the gap next to it. A tap on a cell calls move,
 * and only a real move counts a step, redraws the grid and checks solved. The dialog that follows
 * a solve either reshuffles or closes the screen.
 */
package com.syvolin.times.Develop;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnCancelListener;
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnConfirmListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

import java.util.Random;

/**
 * 快乐拼图: a 3x3 sliding puzzle of the pieces 1..8 and a gap. A tap on a piece beside the gap
 * moves it there; the pieces in order 1..8 with the gap last solve it. The menu reshuffles.
 */
public class PinTuActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    TextView mIdStep;
    GridView mIdGridview;

    /** The pieces cell by cell; 0 is the gap. */
    private final int[] pieces = new int[9];
    /**
     * Moves made since the last Reset; taps that move nothing are not counted.
     */
    private int Step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintu);
        initView();
        mIdTitleBar.setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {
                Reset();
            }
        });
        // Called after initView because it writes the step text and sets the grid's adapter.
        Reset();
    }

    /**
     * Shuffles by legal moves from the solved order, so every shuffle can be solved.
     */
    private void Reset() {
        for (int i = 0; i < 8; i++) {
            pieces[i] = i + 1;
        }
        pieces[8] = 0;
        Random random = new Random();
        // Repeats whole rounds of 200 random tries while the pieces are still in order, so a new
        // game never starts solved; most tries pick a cell that is not beside the gap and change
        // nothing.
        while (solved()) {
            for (int i = 0; i < 200; i++) {
                move(random.nextInt(9));
            }
        }
        Step = 0;
        mIdStep.setText("步数：0");
        mIdGridview.setAdapter(new MyAdapter());
    }

    /** Moves the piece at index into the gap if they are side by side; true if it moved. */
    private boolean move(int index) {
        int gap = 0;
        // Reset leaves exactly one 0 in pieces, and move only swaps it, so this scan always finds
        // the gap.
        while (pieces[gap] != 0) {
            gap++;
        }
        // The row test blocks wrap-around: gap 2 and index 3 differ by 1 but sit in rows 0 and 1,
        // so they are not beside each other, while a difference of 3 is the cell above or below.
        // Tapping the gap itself gives a difference of 0 and moves nothing.
        boolean beside = (index / 3 == gap / 3 && Math.abs(index - gap) == 1) || Math.abs(index - gap) == 3;
        if (!beside) {
            return false;
        }
        pieces[gap] = pieces[index];
        pieces[index] = 0;
        return true;
    }

    private boolean solved() {
        // Only the first eight cells are checked; with 1..8 in place, the remaining cell must hold
        // the gap.
        for (int i = 0; i < 8; i++) {
            if (pieces[i] != i + 1) {
                return false;
            }
        }
        return true;
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pieces.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            convertView = View.inflate(PinTuActivity.this, R.layout.item_number, null);
            TextView mIdNum = (TextView) convertView.findViewById(R.id.id_num);
            // The gap cell stays blank and gets no blue background.
            if (pieces[position] != 0) {
                mIdNum.setText("" + pieces[position]);
                mIdNum.setBackgroundResource(R.drawable.bg_blue);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!move(position)) {
                        return;
                    }
                    Step++;
                    mIdStep.setText("步数：" + Step);
                    // Redraws every cell, so both the moved piece and the new gap show.
                    notifyDataSetChanged();
                    if (solved()) {
                        YYSDK.getInstance().showSure(PinTuActivity.this, "", "太棒了！拼图完成，共用" + Step + "步！", "返回", "再来一次", true, true, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Reset();
                            }
                        }, new OnCancelListener() {
                            @Override
                            public void onCancel() {
                                finish();
                            }
                        });
                    }
                }
            });
            return convertView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdStep = (TextView) findViewById(R.id.id_step);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }
}
