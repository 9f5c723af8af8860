#!/bin/sh
# Runs a script of tools/scripts with the users alice (secret1) and bob (secret2) in the server stand-in's
# state (alice with two play records and two collects, bob with a bound email), in a private network namespace:
#   unshare -n tools/scripts/run.sh tools/scripts/login.txt
cd "$(dirname "$0")/../.."
ip link set lo up
mkdir -p target/standin-server && cp tools/scripts/accounts-state.json target/standin-server/state.json
exec tools/start "$1"
