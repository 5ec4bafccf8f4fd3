/*
 * Binds a button to one Inventory entry, looked up by index once at construction, and draws that
 * entry's item info centred in a MenuPanel cell. A press fills the info panel only when info is
 * visible and this entry is the selected one.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

/**
 * Inventory entry button. Draws the item's icon and, when pressed while
 * selected, shows the item's name and remaining count.
 */
public final class ItemButton extends Button
{
    private final int index;
    private Actor actor;

    ItemButton(String label, int category, int index)
    {
        super(label, 13, category);
        this.index = index;
        this.actor = (Actor) Inventory.entries.elementAt(index);
    }

    public void draw(Graphics g, int x, int y)
    {
        ItemInfo itemData = Inventory.getItemInfo(actor.itemId);
        itemData.draw(g, x + MenuPanel.cellSize / 2, y + MenuPanel.cellSize / 2);
    }

    public void onPress()
    {
        // selectedIndex counts the header entries first. With 2 headers, index 3 matches
        // selectedIndex 5.
        if (MenuPanel.infoVisible && index == MenuPanel.selectedIndex - Inventory.getHeaderEntries().size())
        {
            MenuPanel.clearInfo();
            ItemInfo itemData = Inventory.getItemInfo(actor.itemId);
            MenuPanel.addInfoLine(itemData.name);
            // Categories 4 and 1 show the amount minus the size of slot list 1 or 0. For example,
            // amount 5 with 2 entries in slot list 1 shows 3. Other categories show the amount
            // unchanged.
            int count = actor.amount;
            if (itemData.category == 4)
            {
                count -= Inventory.slotLists[1].size();
            }
            else if (itemData.category == 1)
            {
                count -= Inventory.slotLists[0].size();
            }
            MenuPanel.addInfoLine(TextIds.countLabel + count);
        }
    }

}
