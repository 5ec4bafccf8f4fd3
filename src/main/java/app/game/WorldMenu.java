package app.game;

import java.util.Vector;

/**
 * The scene's second menu (right soft key): the city, the bag, the players, the shop, the
 * market form, the speech bubbles on or off, saving the city and a new game. Mode 0 shows it;
 * each other mode is one of its entries.
 */
public final class WorldMenu implements Action {
    private final int mode;

    WorldMenu(int mode) {
        this.mode = mode;
    }

    public final void execute() {
        GameRenderer.closeMenu();
        Vector list = new Vector();
        switch (mode) {
        case 0:
            list.addElement(new Button(TextIds.cityLabel, new WorldMenu(1)));
            list.addElement(new Button(TextIds.bagLabel, new WorldMenu(2)));
            list.addElement(new Button(TextIds.playersLabel, new WorldMenu(3)));
            list.addElement(new Button(TextIds.shopLabel, new WorldMenu(4)));
            list.addElement(new Button(TextIds.marketLabel, new WorldMenu(5)));
            list.addElement(new Button(TextIds.bubbleLabel, new WorldMenu(6)));
            list.addElement(new Button(TextIds.saveLabel, new SaveAction()));
            list.addElement(new Button(TextIds.resetLabel, new ResetGameAction()));
            GameRenderer.menu.show(list, 0);
            break;
        case 1:
            GameRenderer.setScreen(CityScreen.getInstance());
            break;
        case 2:
            GameRenderer.setScreen(ItemView.getInstance());
            ItemView.getInstance().refresh();
            break;
        case 3:
            GameRenderer.setScreen(ListScreen.getInstance());
            break;
        case 4:
            for (int i = 0; i < SpriteBank.shop.size(); i++) {
                Actor entry = (Actor) SpriteBank.shop.elementAt(i);
                list.addElement(new StatusItem(entry.description, new NotifyAction(entry), entry, i));
            }
            GameRenderer.menu.show(list, 1);
            break;
        case 5:
            GameRenderer.showDialog(new MarketDialog());
            break;
        case 6:
            GameSettings.getInstance().options[1] ^= 1;
            break;
        }
    }
}
