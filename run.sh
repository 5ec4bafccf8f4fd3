#!/usr/bin/env bash
# Starts the game client as a player would:  ./run.sh [SCENARIO]
# Builds the program, starts the stand-in game server (stubs/server/GameServerStub.java)
# on 127.0.0.1:$PORT (default 7070) playing SCENARIO (default stubs/server/example.scn),
# starts Xvfb on :99 when DISPLAY is unset, and runs the MIDlet in MicroEmulator's phone
# window. The server address reaches the MIDlet as the JAD property Game-Server.
# On exit it stops the server and the Xvfb it started.
set -euo pipefail
SCENARIO=$(realpath "${1:-$(dirname "$0")/stubs/server/example.scn}")
cd "$(dirname "$0")"
PORT=${PORT:-7070}

need=()
command -v Xvfb >/dev/null || need+=(xvfb)
command -v xdotool >/dev/null || need+=(xdotool)
command -v import >/dev/null || need+=(imagemagick)
if [ ${#need[@]} -gt 0 ]; then
    SUDO=; [ "$(id -u)" = 0 ] || SUDO=sudo
    echo "installing ${need[*]}"
    $SUDO apt-get update -qq
    $SUDO env DEBIAN_FRONTEND=noninteractive apt-get install -y -qq "${need[@]}" >/dev/null
fi

mvn -B -q -DskipTests compile dependency:build-classpath \
    -DincludeScope=runtime -Dmdep.outputFile=target/classpath.txt
sed "s/^Game-Server:.*/Game-Server: 127.0.0.1:$PORT/" game.jad > target/game.jad

SERVER= XVFB=
cleanup() {
    [ -n "$SERVER" ] && kill "$SERVER" 2>/dev/null || true
    [ -n "$XVFB" ] && kill "$XVFB" 2>/dev/null || true
    echo "server log: $PWD/target/server.log"
}
trap cleanup EXIT

java stubs/server/GameServerStub.java "$PORT" "$SCENARIO" > target/server.log 2>&1 &
SERVER=$!
until grep -q '^listening' target/server.log; do
    kill -0 "$SERVER" 2>/dev/null || { cat target/server.log; exit 1; }
    sleep 0.2
done
echo "server on 127.0.0.1:$PORT playing $SCENARIO; log: $PWD/target/server.log"

if [ -z "${DISPLAY:-}" ]; then
    Xvfb :99 -screen 0 800x600x24 -nolisten tcp > target/xvfb.log 2>&1 &
    XVFB=$!
    export DISPLAY=:99
    until xdotool getdisplaygeometry >/dev/null 2>&1; do
        kill -0 "$XVFB" 2>/dev/null || { cat target/xvfb.log; exit 1; }
        sleep 0.2
    done
    echo "Xvfb on $DISPLAY"
fi

java -cp "target/classes:$(cat target/classpath.txt)" org.microemu.app.Main \
    --appclassloader system --resizableDevice 240 320 \
    --propertiesjad target/game.jad app.game.GameMidletNothing
