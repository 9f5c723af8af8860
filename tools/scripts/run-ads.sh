#!/bin/sh
# Runs a script of tools/scripts like run.sh (the users of accounts-state.json), against a server stand-in
# whose config turns the ads on (all_ad_switch 1 and the open-screen ad; the ad service still never fills, so the
# splash and the reward-ad gates end in the app's own failure branch), from a copy of its data under target/ads-project:
#   unshare -n tools/scripts/run-ads.sh tools/scripts/welfare.txt
# SHARE_TYPE=poster (any other than "text") gives the config that share type; MEDIA_RATE=6000 serves media at
# that many bytes a second (a download is seen in progress); NEWER=1 offers a version newer than the app's
# (211, update now).
cd "$(dirname "$0")/../.."
ip link set lo up
u=target/ads-project
rm -rf $u && mkdir -p $u/stubs/server $u/src/main/res/values $u/target/standin-server
cp -r stubs/server/data $u/stubs/server/ && cp src/main/res/values/*.xml $u/src/main/res/values/
cp tools/scripts/accounts-state.json $u/target/standin-server/state.json
python3 - $u/stubs/server/data/config.json "$SHARE_TYPE" "$MEDIA_RATE" "$NEWER" <<'PY'
import json, sys
p = sys.argv[1]; c = json.load(open(p))
c['all_ad_switch'] = 1
c['splash_ad'] = 'splash'
if sys.argv[2]: c['share_type'] = sys.argv[2]
if sys.argv[3]: c['media_rate'] = int(sys.argv[3])
if sys.argv[4]: c['version'].update(version_num='211', version_name='2.1.1', now_uopdate=2)
json.dump(c, open(p, 'w'), ensure_ascii=False)
PY
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
mkdir -p $u/classes && javac -nowarn -d $u/classes -cp "$gson" $(find stubs/server/src -name '*.java')
(cd $u && exec java -Djava.awt.headless=true -cp "classes:$gson" standin.server.StandInServer > server.log 2>&1) &
server=$!
sleep 3
tools/start "$1"
status=$?
kill $server
exit $status
