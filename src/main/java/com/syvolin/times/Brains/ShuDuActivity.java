/*
 * Runs a sudoku on a grid view. showPuzzle builds a SudokuBoard from the current puzzle string,
 * sizes the grid and the notice to it and sets a fresh adapter. A tap on a free cell opens a digit
 * menu through chose, which checks the digit with canPut, stores it, redraws the grid and offers
 * the next puzzle once the board is full. puzzles, newBoard and title are hooks a subclass
 * overrides to give another grid size, box shape and title.
 */
package com.syvolin.times.Brains;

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
import com.youyi.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.youyi.yyviewsdklibrary.View.TitleBarView;
import com.youyi.yyviewsdklibrary.YYSDK;

/**
 * 九宫数独: fill the empty cells with 1..9 so that no digit repeats in a row, a column or a 3x3
 * box. The menu gives the next puzzle.
 */
public class ShuDuActivity extends AppCompatActivity {
    TitleBarView mIdTitleBar;
    TextView mIdNotice;
    GridView mIdGridview;

    /**
     * Replaced on each showPuzzle, so digits the user entered are dropped whenever the puzzle
     * changes.
     */
    private SudokuBoard board;
    /**
     * Index into puzzles(); it wraps, so with three puzzles 2 becomes (2 + 1) % 3 = 0.
     */
    private int puzzleIndex = 0;

    /** The puzzles, row by row, 0 for an empty cell. */
    protected String[] puzzles() {
        // Each string has 81 characters, one per cell, as the 3x3 boxes of newBoard require.
        return new String[]{
                "000278519208510406010006008090300085780190060000005094943020000600051940850940007",
                "108005037437008065000430198600070002300000654982004070043709820800003000709826000",
                "070002000510046870346079000000000120000103068020408090034087951051030607687901004"};
    }

    protected SudokuBoard newBoard(String puzzle) {
        return new SudokuBoard(puzzle, 3, 3);
    }

    protected String title() {
        return "九宫数独";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shudu);
        initView();
        mIdTitleBar.setTitle(title());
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
                puzzleIndex = (puzzleIndex + 1) % puzzles().length;
                showPuzzle();
            }
        });
        showPuzzle();
    }

    private void showPuzzle() {
        board = newBoard(puzzles()[puzzleIndex]);
        // The column count equals the board size, so cell indexes run row by row: index 10 on a
        // 9-wide board is row 1, column 1.
        mIdGridview.setNumColumns(board.size);
        mIdNotice.setText("第" + (puzzleIndex + 1) + "题：点击空格填入1~" + board.size + "，每行、每列、每宫的数字都不能重复。");
        mIdGridview.setAdapter(new MyAdapter());
    }

    private void chose(final int index) {
        // Menu entry i stands for digit i + 1, so position 0 picks 1 and position size - 1 picks
        // size.
        String[] digits = new String[board.size];
        for (int i = 0; i < board.size; i++) {
            digits[i] = "" + (i + 1);
        }
        YYSDK.getInstance().showBottomListMenu(ShuDuActivity.this, "选择数字", digits, new OnSelectListener() {
            @Override
            public void onSelect(int position, String text) {
                int digit = position + 1;
                // A clash leaves the board unchanged and only warns; canPut skips the cell itself,
                // so writing a new digit over one the user entered is allowed.
                if (!board.canPut(index, digit)) {
                    YYSDK.toast(YYSDK.YToastEnum.err, "与同行、同列或同宫的数字重复！");
                    return;
                }
                board.put(index, digit);
                ((BaseAdapter) mIdGridview.getAdapter()).notifyDataSetChanged();
                // Checked only after a successful put; the dialog's confirm moves on to the next
                // puzzle and its cancel closes the screen.
                if (board.solved()) {
                    YYSDK.getInstance().showSure(ShuDuActivity.this, "", "太棒了！数独完成！", "返回", "下一题", true, true, new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            puzzleIndex = (puzzleIndex + 1) % puzzles().length;
                            showPuzzle();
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
    }

    private class MyAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One item per cell, size * size in all, for example 81 when size is 9.
            return board.size * board.size;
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
            // A new view is inflated each time instead of reusing convertView, so a given cell
            // never keeps a click listener from an old view.
            convertView = View.inflate(ShuDuActivity.this, R.layout.item_number, null);
            TextView mIdNum = (TextView) convertView.findViewById(R.id.id_num);
            int digit = board.get(position);
            mIdNum.setText(digit == 0 ? "" : "" + digit);
            // Given digits are blue and fixed; the user's digits stay white and may be changed.
            if (board.isGiven(position)) {
                mIdNum.setBackgroundResource(R.drawable.bg_blue);
            } else {
                convertView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        chose(position);
                    }
                });
            }
            return convertView;
        }
    }

    private void initView() {
        mIdTitleBar = (TitleBarView) findViewById(R.id.id_title_bar);
        mIdNotice = (TextView) findViewById(R.id.id_notice);
        mIdGridview = (GridView) findViewById(R.id.id_gridview);
    }
}
