package com.syvolin.times.Brains;

/**
 * 四阶推理: the sudoku rules on a 4x4 grid with 2x2 boxes and the digits 1..4.
 */
public class FourTuiliActivity extends ShuDuActivity {

    @Override
    protected String[] puzzles() {
        return new String[]{"0100042100101300", "2130300010020010", "2040030100020204"};
    }

    @Override
    protected SudokuBoard newBoard(String puzzle) {
        return new SudokuBoard(puzzle, 2, 2);
    }

    @Override
    protected String title() {
        return "四阶推理";
    }
}
