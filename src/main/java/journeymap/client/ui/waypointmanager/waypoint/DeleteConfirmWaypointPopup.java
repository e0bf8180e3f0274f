/*
 * Asks the user to confirm deleting one waypoint, with the waypoint's name in the title. Pressing
 * Delete responds true and, when the checkbox has been unticked, turns off the
 * showDeleteConfirmation waypoint property. The close handler stored by setOnClosed is called from
 * onClosed with the response after the screen closes; Cancel closes through the superclass
 * instead.
 */
package journeymap.client.ui.waypointmanager.waypoint;

import journeymap.api.v2.common.waypoint.Waypoint;
import journeymap.client.Constants;
import journeymap.client.JourneymapClient;
import journeymap.client.ui.component.buttons.CheckBox;
import journeymap.client.ui.component.popupscreenbutton.PopupButtonScreen;
import journeymap.common.waypoint.WaypointGroupStore;

import net.minecraft.class_124;
import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_5244;
import net.minecraft.class_7919;
import net.minecraft.class_7940;
import net.minecraft.class_8667;

public class DeleteConfirmWaypointPopup extends PopupButtonScreen<Boolean> {
    /**
     * Starts true to match the checkbox, which is created ticked.
     */
    private boolean showConfirmation = true;

    protected DeleteConfirmWaypointPopup(Waypoint waypoint) {
        super(class_2561.method_43469("jm.waypoint.delete.confirm.title", waypoint.getName()));
    }

    @Override
    protected void method_25426() {
        var checkbox = new CheckBox(Constants.getString("jm.waypoint.delete_waypoint.confirm.checkbox"), true,
                button -> setShowConfirmation(((CheckBox) button).getToggled()));
        // The tooltip text is filled in with the display name of the default waypoint group.
        checkbox.method_47400(class_7919.method_47407(class_2561.method_43469("jm.waypoint.delete_waypoint.confirm.checkbox.tooltip",
                WaypointGroupStore.displayName(WaypointGroupStore.DEFAULT))));

        layout.method_52735(12)
                .method_52740()
                .method_46467();

        // The warning is the screen title in bold, wrapped to a width of 150.
        var warning = new class_7940(field_22785.method_27661()
                .method_27692(class_124.field_1067), field_22793)
                .method_48984(150)
                .method_48981(true);
        layout.method_52736(warning);
        layout.method_52736(checkbox);

        var bottomButtons = class_8667.method_52742();
        bottomButtons.method_52735(6);
        bottomButtons.method_52736(class_4185.method_46430(class_2561.method_43471("jm.common.delete"), b -> delete())
                .method_46432(field_22793.method_27525(class_5244.field_41873) + 10).method_46431());
        bottomButtons.method_52736(class_4185.method_46430(class_5244.field_24335, b -> super.method_25419())
                .method_46432(field_22793.method_27525(class_5244.field_24335) + 10).method_46431());
        layout.method_52736(bottomButtons);

        layout.method_48206(this::method_37063);
        method_48640();
    }

    private void setShowConfirmation(Boolean toggled) {
        // A null toggle state counts as unticked.
        showConfirmation = toggled != null && toggled;
    }

    private void delete() {
        // The property is only ever set to false here; leaving the box ticked does not write it
        // back to true.
        if (!showConfirmation) {
            JourneymapClient.getInstance().getWaypointProperties().showDeleteConfirmation.set(false);
        }
        setResponseAndClose(true);
    }

    @Override
    public void setOnClosed(PopupButtonScreen.OnClose<Boolean> onClose) {
        // Stores the handler in the field that onClosed invokes.
        this.onClose = onClose;
    }

    @Override
    protected void onClosed() {
        // The screen is closed first and the handler runs afterwards, receiving whatever response
        // is held at that point.
        super.method_25419();
        onClose.closed(response);
    }
}
