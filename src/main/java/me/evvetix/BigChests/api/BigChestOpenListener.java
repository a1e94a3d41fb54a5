/*
 * Handles a big chest open event by choosing between a password prompt and the owner menu. The
 * event is flagged cancelled, and the chest is stored in BigChests.bc_from_players under the
 * player's name so that the nested anvil, button and toggle callbacks can find it later. Opening
 * the chest goes through InventoryMaker page 0 and is guarded by BigChests.openChests, which maps
 * a chest ID to the one player holding it open. Password changes are saved with DataBase.addTo.
 */
package me.evvetix.BigChests.api;

import me.evvetix.BigChests.BigChests;
import me.evvetix.BigChests.DataBase;
import me.evvetix.BigChests.api.AnvilGUI1_9.AnvilClickEvent;
import me.evvetix.BigChests.api.AnvilGUI1_9.AnvilSlot;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.Inventory;

public class BigChestOpenListener implements Listener {
	@EventHandler
	public void onChestOpen(BigChestOpenEvent e) {
		// The chest is stored after the flag is set. The callbacks look it up again by player
		// name, so they act on the chest this player opened most recently.
		e.setCanceld(true);
		BigChests.bc_from_players.put(e.getPlayer().getName(), e.getBigChest());
		// A non-null open password means the lock is on, so an anvil asks for text first.
		// Otherwise the menu opens straight away.
		if (e.getBigChest().getPassword_Open() != null) {
			AnvilGUI1_9 ag1 = new AnvilGUI1_9(e.getPlayer(), new AnvilClickEventHandler() {
				@Override
				public void onAnvilClick(AnvilClickEvent event1) {
					// Only a click on the output slot submits the typed text. Clicks on other
					// slots go to the else branch, which keeps the anvil open and not destroyed.
					if (event1.getSlot() == AnvilSlot.OUTPUT) {
						event1.setWillClose(false);
						event1.setWillDestroy(true);
						// The open password shows page 0 directly, but only if no one is listed in
						// openChests for this chest ID. The player is then recorded as its holder;
						// otherwise they get a message and the anvil closes.
						if (BigChests.bc_from_players.get(e.getPlayer().getName()).getPassword_Open().equals(event1.getName())) {
							if (!BigChests.openChests.containsKey(BigChests.bc_from_players.get(e.getPlayer().getName()).getID())) {
								e.getPlayer().openInventory(
										InventoryMaker.makeInventorySite(0, BigChests.bc_from_players.get(e.getPlayer().getName())));
								BigChests.openChests.put(BigChests.bc_from_players.get(e.getPlayer().getName()).getID(),
										e.getPlayer().getName());
							} else {
								e.getPlayer().sendMessage("§cOnly one person at the same time can open a BigChest!");
								e.getPlayer().closeInventory();
							}
						} else if (BigChests.bc_from_players.get(e.getPlayer().getName()).getPassword_Edit().equals(event1.getName())) {
							Inventory menu = Bukkit.createInventory(null, 9, "Menu:zPXm8");
							new InvButton(e.getBigChest(), menu, 0, new InvButtonClickEvent() {

								@Override
								public void onClick(Player p, BigChest bc) {
									if (!BigChests.openChests.containsKey(bc.getID())) {
										// The same one-viewer check by chest ID, with the chest
										// taken from bc_from_players by player name rather than
										// from the bc argument.
										p.openInventory(InventoryMaker.makeInventorySite(0, BigChests.bc_from_players.get(p.getName())));
										BigChests.openChests.put(BigChests.bc_from_players.get(p.getName()).getID(), p.getName());
									} else {
										p.sendMessage("§cOnly one person at the same time can open a BigChest!");
										p.closeInventory();
									}
								}
							}, ItemStackBuilder.createItemStack(Material.CHEST, 1, (byte) 0, "§fOpen Inventory", "§c*Click me*"));
							// The toggle starts on when an open password is set, the same test
							// made at the top of the handler.
							new ToggleInvButton(menu, 1, new ToggleInvButtonClickEvent() {

								@Override
								public void onClick(Player p, boolean state) {
									// Turning the lock on asks for two passwords in a row. This
									// anvil takes the open password, and its output click opens a
									// second anvil for the edit password.
									if (state) {
										AnvilGUI1_9 ag = new AnvilGUI1_9(p, new AnvilClickEventHandler() {

											@Override
											public void onAnvilClick(AnvilClickEvent event) {
												if (event.getSlot() == AnvilSlot.OUTPUT) {
													event.setWillClose(false);
													event.setWillDestroy(true);
													AnvilGUI1_9 ag2 = new AnvilGUI1_9(p, new AnvilClickEventHandler() {

														@Override
														public void onAnvilClick(AnvilClickEvent event2) {
															if (event2.getSlot() == AnvilSlot.OUTPUT) {
																event2.setWillClose(false);
																event2.setWillDestroy(true);
																// The menu is reopened first. Both passwords are
																// then stored together, with the open password read
																// from the captured first event, and the chest is
																// saved.
																p.openInventory(menu);
																BigChests.bc_from_players.get(p.getName()).setPassword_Edit(event2.getName());
																BigChests.bc_from_players.get(p.getName()).setPassword_Open(event.getName());
																DataBase.addTo(BigChests.bc_from_players.get(p.getName()));
															} else{
																event2.setWillClose(false);
																event2.setWillDestroy(false);
															}
														}
													});
													ag2.setSlot(AnvilSlot.INPUT_LEFT,
															ItemStackBuilder.createItemStack(Material.NAME_TAG, 1, (byte) 0, "password to edit"));
													ag2.open();
												} else {
													event.setWillClose(false);
													event.setWillDestroy(false);
												}
											}
										});
										ag.setSlot(AnvilSlot.INPUT_LEFT, ItemStackBuilder.createItemStack(Material.NAME_TAG, 1, (byte) 0, "password to open"));
										ag.open();
									} else {
										// Turning the lock off clears both passwords and saves at
										// once, with no prompt.
										BigChests.bc_from_players.get(p.getName()).setPassword_Edit(null);
										BigChests.bc_from_players.get(p.getName()).setPassword_Open(null);
										DataBase.addTo(BigChests.bc_from_players.get(p.getName()));
									}
								}
							}, ItemStackBuilder.createItemStack(Material.INK_SACK, 1, (byte) 8, "§fPasswordLock", "§cDisabled"),
									ItemStackBuilder.createItemStack(Material.INK_SACK, 1, (byte) 10, "§fPasswordLock", "§aEnabled"),
									e.getBigChest().getPassword_Open() != null);
							e.getPlayer().openInventory(menu);
						} else {
							// Any other text closes and destroys the anvil after the message.
							e.getPlayer().sendMessage("§cWrong Password!");
							event1.setWillClose(true);
							event1.setWillDestroy(true);
						}
					} else {
						event1.setWillClose(false);
						event1.setWillDestroy(false);
					}
				}
			});
			ag1.setSlot(AnvilSlot.INPUT_LEFT, ItemStackBuilder.createItemStack(Material.NAME_TAG, 1, (byte) 0, "password"));
			ag1.open();
		} else {
			// With no password, the same menu is built as in the edit-password branch, under the
			// same title and with the same callbacks.
			Inventory menu = Bukkit.createInventory(null, 9, "Menu:zPXm8");
			new InvButton(e.getBigChest(), menu, 0, new InvButtonClickEvent() {

				@Override
				public void onClick(Player p, BigChest bc) {
					if (!BigChests.openChests.containsKey(bc.getID())) {
						p.openInventory(InventoryMaker.makeInventorySite(0, BigChests.bc_from_players.get(p.getName())));
						BigChests.openChests.put(BigChests.bc_from_players.get(p.getName()).getID(), p.getName());
					} else {
						p.sendMessage("§cOnly one person at the same time can open a BigChest!");
						p.closeInventory();
					}
				}
			}, ItemStackBuilder.createItemStack(Material.CHEST, 1, (byte) 0, "§fOpen Inventory", "§c*Click me*"));
			new ToggleInvButton(menu, 1, new ToggleInvButtonClickEvent() {

				@Override
				public void onClick(Player p, boolean state) {
					if (state) {
						AnvilGUI1_9 ag = new AnvilGUI1_9(p, new AnvilClickEventHandler() {

							@Override
							public void onAnvilClick(AnvilClickEvent event) {
								if (event.getSlot() == AnvilSlot.OUTPUT) {
									event.setWillClose(false);
									event.setWillDestroy(true);
									AnvilGUI1_9 ag2 = new AnvilGUI1_9(p, new AnvilClickEventHandler() {

										@Override
										public void onAnvilClick(AnvilClickEvent event2) {
											if (event2.getSlot() == AnvilSlot.OUTPUT) {
												event2.setWillClose(false);
												event2.setWillDestroy(true);
												p.openInventory(menu);
												BigChests.bc_from_players.get(p.getName()).setPassword_Edit(event2.getName());
												BigChests.bc_from_players.get(p.getName()).setPassword_Open(event.getName());
												DataBase.addTo(BigChests.bc_from_players.get(p.getName()));
											} else{
												event2.setWillClose(false);
												event2.setWillDestroy(false);
											}
										}
									});
									ag2.setSlot(AnvilSlot.INPUT_LEFT, ItemStackBuilder.createItemStack(Material.NAME_TAG, 1, (byte) 0, "password to edit"));
									ag2.open();
								} else {
									event.setWillClose(false);
									event.setWillDestroy(false);
								}
							}
						});
						ag.setSlot(AnvilSlot.INPUT_LEFT, ItemStackBuilder.createItemStack(Material.NAME_TAG, 1, (byte) 0, "password to open"));
						ag.open();
					} else {
						BigChests.bc_from_players.get(p.getName()).setPassword_Edit(null);
						BigChests.bc_from_players.get(p.getName()).setPassword_Open(null);
						DataBase.addTo(BigChests.bc_from_players.get(p.getName()));
					}
				}
			}, ItemStackBuilder.createItemStack(Material.INK_SACK, 1, (byte) 8, "§fPasswordLock", "§cDisabled"),
					ItemStackBuilder.createItemStack(Material.INK_SACK, 1, (byte) 10, "§fPasswordLock", "§aEnabled"), e.getBigChest().getPassword_Open() != null);
			e.getPlayer().openInventory(menu);
		}
	}
}
