/*
 * Carries popup event fields for statistics reporting, with each public field tagged with the
 * property name it is reported under.
 */
package unnamed;

import com.syvetor.basis.statistics.AutoSensorsField;
import com.syvetor.basis.statistics.BaseStatisticsProps;

public class PopStatisticsProps extends BaseStatisticsProps {
    @AutoSensorsField("action")
    public String action;
    @AutoSensorsField("pop_id")
    public String popId;
    @AutoSensorsField("pop_title")
    public String popTitle;
    @AutoSensorsField("pop_button_element")
    public String popButtonElement;
}
