#!/bin/sh
# Starts the fireteam finder against the stand-ins in stubs/: the fireteam search server on
# localhost:$FIRETEAM_PORT (default 8080), reading the list file $FIRETEAM_LIST (default
# fireteams.txt), and the default browser stand-in, which logs each URL to $BROWSER_LOG
# (default /tmp/stand-in-browser.log). Runs under Xvfb where there is no display.
set -e
cd "$(dirname "$0")/.."
packages="xvfb xauth libgtk-3-0 gvfs gvfs-backends dbus-x11"
if ! dpkg -s $packages >/dev/null 2>&1; then
	apt-get update -qq && DEBIAN_FRONTEND=noninteractive apt-get install -y -qq $packages
fi
mvn -q -DskipTests package
port=${FIRETEAM_PORT:-8080}
java stubs/server/fireteam/FireteamSearchServer.java "$port" "${FIRETEAM_LIST:-fireteams.txt}" &
server=$!
trap 'kill $server 2>/dev/null' EXIT
export PATH="$PWD/stubs/browser:$PATH" XDG_DATA_DIRS="$PWD/stubs/browser:/usr/share" XDG_CONFIG_HOME="$PWD/stubs/browser/config"
set -- dbus-run-session -- java -Djc.destiny.fireteamfinder.baseUrl="http://localhost:$port" -cp "target/classes:target/lib/*" jc.games.destiny.team.fireteamfinder.JcDestinyFireteamFinder
if [ -z "$DISPLAY" ]; then xvfb-run -a "$@"; else "$@"; fi
