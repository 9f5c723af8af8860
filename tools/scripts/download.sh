#!/bin/sh
# Runs a download script (tools/scripts/download.txt unless named) against a server stand-in with the ads
# switched on (all_ad_switch 1): the ad stand-in never fills, so the reward gate before a download ends in
# the code's own failure branch, which opens the download popup; media come at 6000 bytes a second (media_rate),
# so a download is seen in progress. The stand-in runs from a copy of its data
# under target/ads-project, in a private network namespace:
#   unshare -n tools/scripts/download.sh [tools/scripts/download-list.txt]
cd "$(dirname "$0")/../.."
ip link set lo up
u=target/ads-project
rm -rf $u && mkdir -p $u/stubs/server $u/src/main/res/values
cp -r stubs/server/data $u/stubs/server/ && cp src/main/res/values/*.xml $u/src/main/res/values/
python3 - $u/stubs/server/data/config.json <<'PY'
import json, sys
p = sys.argv[1]; c = json.load(open(p))
c['all_ad_switch'] = 1
c['media_rate'] = 6000
json.dump(c, open(p, 'w'), ensure_ascii=False)
PY
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
mkdir -p $u/classes && javac -nowarn -d $u/classes -cp "$gson" $(find stubs/server/src -name '*.java')
(cd $u && exec java -Djava.awt.headless=true -cp "classes:$gson" standin.server.StandInServer > server.log 2>&1) &
server=$!
sleep 3
tools/start "${1:-tools/scripts/download.txt}"
status=$?
kill $server
exit $status
