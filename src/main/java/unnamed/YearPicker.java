/*
 * Contract for a year selector exposing the current and selected years and an adjustable
 * start-to-end range.
 */
package unnamed;

public interface YearPicker {
    int getCurrentYear();

    int getSelectedYear();

    int getYearEnd();

    int getYearStart();

    void onYearRangeChanged(int yearStart, int yearEnd);

    void setSelectedYear(int year);

    void setYearEnd(int year);

    void setYearStart(int year);
}
