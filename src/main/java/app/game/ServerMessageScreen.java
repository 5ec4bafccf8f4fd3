/*
 * Routes match packets from the network to the current match screen. open picks the lobby or a
 * room screen, pushes it, stores it in Network.match and makes the shared instance the
 * connection's handler. handleMessage then reads each packet and calls start, update or end on
 * that screen. Command 37 instead gathers per-player results into lines for a result dialog. Any
 * exception while reading is printed, and the rest of that packet is dropped.
 */
package app.game;

import java.util.Vector;

public final class ServerMessageScreen extends MenuScreen implements MessageHandler {
   /**
    * Created in the static initializer; open installs it as the packet handler.
    */
   public static ServerMessageScreen instance;

   static {
      Static.regClass(29);
      cinitclone();
   }

   public static void cinitclone() {
      instance = new ServerMessageScreen();
   }

   public static void open(int kind) {
      BaseScreen.mode = 2;
      // Scrolling is reset to the top before the new screen is pushed.
      ScrollState.offset = 0;
      BaseScreen screen;
      int layer;
      if (kind == 0) {
         screen = LobbyScreen.getInstance();
         layer = 3;
      } else {
         layer = 2;
         // The room screen is created on the first open and reused on later ones.
         if (RoomScreen.instance == null) {
            screen = new RoomScreen();
            RoomScreen.instance = (RoomScreen)screen;
         } else {
            screen = RoomScreen.instance;
         }
      }

      ScreenStack.push(layer, screen);
      Network.match = screen;
      Network.connection.handler = instance;
   }

   public final void handleMessage(Packet packet) {
      try {
         byte kind = -1;
         byte status = -1;
         // Every command except 37 starts with a two-byte header
         if (packet.command != 37) {
            kind = packet.input.readByte();
            status = packet.input.readByte();
         }

         // A header that checkHeader rejects ends handling. Command 37 has no header, so it skips
         // this check.
         if (!BaseScreen.checkHeader(kind, status) && packet.command != 37) {
            return;
         }

         switch(packet.command) {
         case 20:
            byte side = packet.input.readByte();
            int startPlayerId = packet.input.readInt();
            GameRenderer.closePopup();
            Network.match.start(startPlayerId, side);
            Network.match.show();
            break;
         case 21:
            int movePlayerId = packet.input.readInt();
            byte moveType = packet.input.readByte();
            byte moveArg = packet.input.readByte();
            int moveValue = packet.input.readInt();
            Network.match.update(movePlayerId, moveType, moveArg, moveValue);
            break;
         case 22:
            int leftPlayerId = packet.input.readInt();
            byte lastType = packet.input.readByte();
            byte lastArg = packet.input.readByte();
            Network.match.update(leftPlayerId, lastType, lastArg, -1);
            // The leaver's name is looked up after the last move is applied, and the match is
            // ended and then finished.
            Player leaver = BaseScreen.getPlayer(leftPlayerId);
            Network.match.end(leaver.name + TextIds.playerLeft);
            BaseScreen.finish();
            break;
         case 23:
            // The leading int is read only to move past it to the text.
            packet.input.readInt();
            String text = packet.input.readUTF();
            Network.match.end(text);
            BaseScreen.finish();
            break;
         case 25:
            Network.match.end(TextIds.matchCancelled);
            BaseScreen.finish();
            break;
         case 37:
            Vector lines = new Vector();

            // Reads records until no bytes remain. Each record is an outcome byte followed by
            // player id, experience gain and money gain, and it adds two lines.
            while(true) {
               if (packet.input.available() <= 0) {
                  ResultDialog.getInstance().show(lines);
                  break;
               }

               byte outcome = packet.input.readByte();
               int resultPlayerId = packet.input.readInt();
               int expGain = packet.input.readInt();
               int moneyGain = packet.input.readInt();
               Player resultPlayer = BaseScreen.getPlayer(resultPlayerId);
               // setExp runs before the percentage is computed, so expToLevel is read after the
               // update.
               resultPlayer.setExp(resultPlayer.exp + expGain);
               // Integer division: expGain 25 and expToLevel 100 give 2500/100 = 25. A zero
               // expToLevel throws, and the dialog is lost.
               int expPercent = expGain * 100 / resultPlayer.expToLevel;
               String line = resultPlayer.name;
               // An outcome other than 0, -1 or 1 leaves the line as the bare name.
               if (outcome == 0) {
                  line += ": " + TextIds.resultEven;
               } else if (outcome == -1) {
                  line += ": " + TextIds.resultLoss;
               } else if (outcome == 1) {
                  line += ": " + TextIds.resultWin;
               }

               lines.addElement(line);
               String rewardLine;
               // When both gains are zero, one no-reward text replaces the figures. Otherwise
               // expPercent 25 and moneyGain -10 give expLabel, "+25%   ", moneyLabel and "-10",
               // followed by the unit and a period.
               if (expGain == 0 && moneyGain == 0) {
                  rewardLine = TextIds.noReward;
               } else {
                  rewardLine = TextIds.expLabel;
                  // Only non-negative values get an explicit plus, because negative values already
                  // carry their minus sign.
                  if (expPercent >= 0) {
                     rewardLine += "+" + expPercent;
                  } else {
                     rewardLine += expPercent;
                  }

                  rewardLine += "%   " + TextIds.moneyLabel;
                  if (moneyGain >= 0) {
                     rewardLine += "+" + moneyGain;
                  } else {
                     rewardLine += moneyGain;
                  }

                  rewardLine += TextIds.moneyUnit + ".";
               }

               lines.addElement(rewardLine);
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

   }
}
