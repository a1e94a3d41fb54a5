/*
 * Bukkit event describing a page change in a big chest: a direction, the player, the target site
 * number and the chest. A message starts null and may be set through setMessage. The static
 * handler list is shared by all instances, as Bukkit's event system requires.
 */
package me.evvetix.BigChests.api;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChangeSiteEvent extends Event {
	
	private static final HandlerList handlers = new HandlerList();
	
	public HandlerList getHandlers() {
        return handlers;
    }
 
    public static HandlerList getHandlerList() {
        return handlers;
    }
	
    private Action ac;
    private Player p;
    private int newsite;
    private BigChest bc;
    private String message;
    
    public ChangeSiteEvent(Action ac, Player p, int newsite, BigChest bc){
    	this.ac = ac;
    	this.p = p;
    	this.newsite = newsite;
    	this.bc = bc;
    }
    
    public void setMessage(String msg){
    	message = msg;
    }
    
    public String getMessage(){
    	return message;
    }
    
    public Action getAction(){
    	return ac;
    }
    
    public Player getPlayer(){
    	return p;
    }
    
    public int getNewSite(){
    	return newsite;
    }
    
    public BigChest getBigChest(){
    	return bc;
    }
}
