#!/bin/sh
# Runs tools/scripts/about.txt against a server stand-in whose version is newer than the app's (211, update
# now) and ads on (they never fill), from a copy of its data under target/update-project, in a private network namespace:
#   unshare -n tools/scripts/about.sh
cd "$(dirname "$0")/../.."
ip link set lo up
u=target/update-project
rm -rf $u && mkdir -p $u/stubs/server $u/src/main/res/values $u/target/standin-server
cp -r stubs/server/data $u/stubs/server/ && cp src/main/res/values/*.xml $u/src/main/res/values/
cp tools/scripts/accounts-state.json $u/target/standin-server/state.json
python3 - $u/stubs/server/data/config.json <<'PY'
import json, sys
p = sys.argv[1]; c = json.load(open(p))
c['version'].update(version_num='211', version_name='2.1.1', now_uopdate=2)
c['all_ad_switch'] = 1
json.dump(c, open(p, 'w'), ensure_ascii=False)
PY
gson="$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar"
mkdir -p $u/classes && javac -nowarn -d $u/classes -cp "$gson" $(find stubs/server/src -name '*.java')
(cd $u && exec java -Djava.awt.headless=true -cp "classes:$gson" standin.server.StandInServer > server.log 2>&1) &
server=$!
sleep 3
tools/start tools/scripts/about.txt
status=$?
kill $server
exit $status
