#!/usr/bin/env bash
# Copies the first commit's sources into the build, less the files that tools/out-list.txt names
# (one path a line, relative to src/main/java; # starts a comment). The list only shrinks.
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=target/generated-sources/main-in
rm -rf "$OUT"
mkdir -p "$OUT"
cp -r src/main/java/. "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' tools/out-list.txt | while read -r f; do
  [ -n "$f" ] && rm -f "$OUT/$f"
done
exit 0
