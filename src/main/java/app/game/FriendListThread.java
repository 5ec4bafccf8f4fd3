/*
 * Serves as a menu action and as a polling thread. Each menu button holds its own instance, built
 * by the private constructor with a mode that picks the branch of execute and an index for
 * removals. The static friends list and cursor are shared by the menu actions and the poll loop.
 * The running flag and the identity of the poller thread decide whether a run loop keeps going.
 * Mode 6 resets the game session, and mode 3 switches polling on and off.
 */
package app.game;

import java.util.Vector;

public final class FriendListThread extends Thread implements Action {
   /**
    * Players added by mode 0. The poll loop and the removal submenu both index into this same
    * list.
    */
   public static Vector friends;
   public static boolean running;
   /**
    * Next position the poll loop reads. It is set back to 0 when it reaches the list size, so it
    * stays valid after removals.
    */
   public static int cursor;
   /** The thread that polls; one left over from an earlier turn-on returns. */
   public static Thread poller;
   /**
    * Picks the branch of execute. Only the private constructor sets it; the public constructor
    * leaves it at 0.
    */
   private int mode;
   /**
    * Position in friends that mode 4 removes, fixed when the removal submenu is built.
    */
   private int index;

   static {
      Static.regClass(28);
      // Creates an empty friends list and sets the cursor to 0. cinitclone can be called again to
      // reset both.
      cinitclone();
   }

   /**
    * Makes this object the poller and starts its run loop at once. That loop returns on its first
    * pass unless running is already true.
    */
   public FriendListThread() {
      poller = this;
      this.start();
   }

   private FriendListThread(int mode, int index) {
      this.mode = mode;
      this.index = index;
   }

   public final void execute() {
      switch(this.mode) {
      case 0:
         Player selected = SceneManager.selectedPlayer;
         boolean listed = false;

         // A match is found by id rather than by object, so a new Player object with a listed id
         // is not added again.
         for(int i = 0; i < friends.size(); ++i) {
            if (((Player)friends.elementAt(i)).id == selected.id) {
               listed = true;
               break;
            }
         }

         if (!listed) {
            friends.addElement(selected);
            GameRenderer.showMessage(new StringBuffer().append(decodeString(new int[]{239, 194, -1, 83, 71, 201, 76, -1})).append(selected.name).append(decodeString(new int[]{-1, 83, 81, 78, 77, 70, -1, 67, 64, 77, 71, -1, 82, 192, 66, 71, 13})).toString());
         } else {
            GameRenderer.showMessage(decodeString(new int[]{45, 72, 66, 74, -1, 77, 191, 88, -1, 240, 194, -1, 66, 210, -1, 83, 81, 78, 77, 70, -1, 67, 64, 77, 71, -1, 82, 192, 66, 71, 13}));
         }
         break;
      case 1:
         buildFriendMenu();
         break;
      case 2:
         friends.removeAllElements();
         GameRenderer.showMessage(decodeString(new int[]{239, 194, -1, 87, 210, 64, -1, 83, 7812, 83, -1, 66, 7810, -1, 77, 72, 66, 74, 13}));
         break;
      case 3:
         // Turning polling on starts a new thread on this object's run loop. Turning it off makes
         // the running loop return on its next pass; so does a loop that is no longer the poller.
         running = !running;
         if (running) {
            (poller = new Thread(this)).start();
         }
         break;
      case 4:
         // The name is read before the removal, so the message names the player that is taken out.
         int removed = this.index;
         GameRenderer.showMessage(new StringBuffer().append(decodeString(new int[]{239, 194, -1, 65, 7854, -1})).append(((Player)friends.elementAt(removed)).name).append(decodeString(new int[]{-1, 81, 64, -1, 74, 71, 7854, 72, -1, 67, 64, 77, 71, -1, 82, 192, 66, 71, 13})).toString());
         friends.removeElementAt(removed);
         break;
      case 5:
         GameRenderer.showMessage(decodeString(new int[]{47, 71, 72, 201, 77, -1, 65, 7810, 77, -1, 32, 85, 64, 83, 64, 81, -1, 43, 72, 82, 83, -1, 42, 72, 82, 82, -23, 51, 192, 66, -1, 70, 72, 7810, 25, -1, 45, 78, 83, 71, 72, 77, 70, -23, 54, 64, 79, 82, 72, 83, 68, 25, -1, 54, 64, 79, 45, 78, 83, 71, 72, 77, 70, 13, 34, 78, 76}));
         break;
      case 6:
         // Clears all session state before returning to the start state
         GameRenderer.closePopup();
         GameMidletNothing.state = 8;
         if (GameMidletNothing.player.items != null) {
            GameMidletNothing.player.items.removeAllElements();
         }

         ChatLog.getInstance().clear();
         TaskList.getInstance().clear();
         TaskList.getInstance().close();
         TradeState.active = false;
         TradeState.stage = 0;
         Popup.current = null;
         MapData.objects.removeAllElements();
         // The old item list is emptied first; the new Player and Session objects then replace the
         // old ones.
         GameMidletNothing.player = new Player();
         GameMidletNothing.session = new Session();
         GameRenderer.messages.removeAllElements();
         TargetTracker.getInstance().target = null;
         GameRenderer.menu.visible = false;
         ItemView.instance = null;
         ListScreen.instance = null;
         Effects.current.clear();
         if (HomeScreen.getInstance().panel.dialog != null) {
            HomeScreen.getInstance().panel.dialog.close();
         }

         Cache.clear();
      }

   }

   /**
    * Builds one button per friend, each bound to a mode-4 action that holds that friend's
    * position. The buttons are shown as menu kind 2.
    */
   private static void buildFriendMenu() {
      Vector entries = new Vector();

      for(int i = 0; i < friends.size(); ++i) {
         entries.addElement(new Button(new StringBuffer().append(decodeString(new int[]{55, 210, 64, -1}))
            .append(((Player)friends.elementAt(i)).name)
            .toString(), new FriendListThread(4, i)));
      }

      GameRenderer.menu.show(entries, 2);
   }

   /**
    * The fourth label is picked from running when the menu is built, so it changes only when the
    * menu is rebuilt. The instances made here are built by the private constructor and start no
    * thread.
    */
   protected static void showMainMenu() {
      Vector entries;
      (entries = new Vector()).addElement(new Button(decodeString(new int[]{51, 71, 201, 76, -1, 85, 191, 78, -1, 67, 64, 77, 71, -1, 82, 192, 66, 71}), new FriendListThread(0, 0)));
      entries.addElement(new Button(decodeString(new int[]{35, 64, 77, 71, -1, 82, 192, 66, 71, -1, 77, 72, 66, 74, -1, 10, -1, 87, 210, 64}), new FriendListThread(1, 0)));
      entries.addElement(new Button(decodeString(new int[]{55, 210, 64, -1, 83, 7812, 83, -1, 66, 7810, -1, 67, 64, 77, 71, -1, 82, 192, 66, 71}), new FriendListThread(2, 0)));
      entries.addElement(new Button(new StringBuffer().append(running ? decodeString(new int[]{51, 7822, 83}) : decodeString(new int[]{33, 7820, 83})).append(decodeString(new int[]{-1, 64, 84, 83, 78, -1, 74, 72, 82, 82})).toString(), new FriendListThread(3, 0)));
      entries.addElement(new Button(decodeString(new int[]{51, 192, 66, -1, 70, 72, 7810}), new FriendListThread(5, 0)));
      entries.addElement(new Button(decodeString(new int[]{239, 226, 77, 70, -1, 87, 84, 7812, 83}), new FriendListThread(6, 0)));
      entries.addElement(new Button(decodeString(new int[]{51, 71, 78, 192, 83}), new ShowSceneAction(new SceneManager())));
      GameRenderer.menu.show(entries, 0);
   }

   // Polls the listed players one after another while running
   public final void run() {
      while(true) {
         // If this thread is no longer the poller, or running is false, the loop falls through to
         // the return.
         if (running && currentThread() == poller) {
            try {
               if (!friends.isEmpty()) {
                  if (cursor >= friends.size()) {
                     cursor = 0;
                  }

                  Player player;
                  // The cursor advances even when the player is not found or has a nonzero status,
                  // and then the loop continues without sleeping. With three friends the cursor
                  // reads 0, 1 and 2, then is set back to 0 by the size check.
                  if ((player = GameData.findPlayer(((Player)friends.elementAt(cursor++)).id)) != null && player.status == 0) {
                     Screens.getInstance().request(player.id, 101);
                     // The 2400 ms pause follows only a sent request, which spaces the requests
                     // apart.
                     sleep(2400L);
                  }
                  continue;
               }
               // Reached only when the list is empty: the message is shown and running is cleared,
               // so the next pass returns.
               GameRenderer.showMessage(decodeString(new int[]{35, 64, 77, 71, -1, 82, 192, 66, 71, -1, 74, 72, 82, 82, -1, 81, 7862, 77, 70, 13, -1, 239, 194, -1, 83, 7822, 83, -1, 64, 84, 83, 78, -1, 74, 72, 82, 82, 13}));
               running = false;
            } catch (InterruptedException e) {
               // An interrupt during the sleep only resumes the loop, where running and poller are
               // checked again.
               continue;
            } catch (ArrayIndexOutOfBoundsException e) {
               // The list shrank between the size check and the read: the next pass checks again.
               continue;
            }
         }

         return;
      }
   }

   // Each character is stored as its code minus 33
   private static String decodeString(int[] codes) {
      String text = "";

      for(int i = 0; i < codes.length; ++i) {
         // Each character builds a new string from the text so far; an empty array returns an
         // empty string.
         text = new StringBuffer().append(text).append((char)(codes[i] + 33)).toString();
      }

      return text;
   }

   public static void cinitclone() {
      friends = new Vector();
      cursor = 0;
   }
}
