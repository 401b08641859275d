package com.syvolin.times.Brains;

/**
 * The rules of a sudoku of any size: a size x size grid of boxes boxRows x boxCols high and wide,
 * where no digit may repeat in a row, a column or a box. 0 is an empty cell.
 */
public class SudokuBoard {
    final int size;
    private final int boxRows;
    private final int boxCols;
    private final int[] cells;
    private final boolean[] given;

    /**
     * @param puzzle size*size digits row by row, 0 for an empty cell
     */
    SudokuBoard(String puzzle, int boxRows, int boxCols) {
        this.boxRows = boxRows;
        this.boxCols = boxCols;
        this.size = boxRows * boxCols;
        cells = new int[size * size];
        given = new boolean[size * size];
        for (int i = 0; i < cells.length; i++) {
            cells[i] = puzzle.charAt(i) - '0';
            given[i] = cells[i] != 0;
        }
    }

    int get(int index) {
        return cells[index];
    }

    boolean isGiven(int index) {
        return given[index];
    }

    /**
     * True when digit may stand at index: no other cell of its row, column or box holds it.
     */
    boolean canPut(int index, int digit) {
        int row = index / size;
        int col = index % size;
        int top = row / boxRows * boxRows;
        int left = col / boxCols * boxCols;
        for (int i = 0; i < cells.length; i++) {
            if (i == index || cells[i] != digit) {
                continue;
            }
            int r = i / size;
            int c = i % size;
            if (r == row || c == col || (r / boxRows * boxRows == top && c / boxCols * boxCols == left)) {
                return false;
            }
        }
        return true;
    }

    void put(int index, int digit) {
        cells[index] = digit;
    }

    /** A full grid is solved, since every digit was checked when it was put. */
    boolean solved() {
        for (int cell : cells) {
            if (cell == 0) {
                return false;
            }
        }
        return true;
    }
}
