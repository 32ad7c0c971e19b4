package com.torrerix.component.data;

/**
 * The Gomoku screen's look (background image and theme colour, from BaseJsonViewData).
 */
public class StepFiveChessViewData extends BaseJsonViewData {
}
