package me.evvetix.BigChests.api;

import me.evvetix.BigChests.api.AnvilGUI1_9.AnvilClickEvent;

/**
 * Callback for clicks in an anvil prompt; handlers choose whether it closes.
 */
public interface AnvilClickEventHandler {
	
	/**
	 * Called when a AnvilSlot is clicked.
	 * 
	 * @param event The event.
	 */
	void onAnvilClick(AnvilClickEvent event);

	
}
