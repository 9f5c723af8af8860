#!/usr/bin/env bash
# The aapt step (run by Maven in generate-sources): links the app's and the libraries' resources into
# target/aapt/resources.ap_, puts the attr/anim type ids back where the first commit's R.java files have them,
# makes the library R classes and com.czwhhg.apv.R, checks the first commit's R.java files against aapt's ids,
# and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
ROOT=$(pwd)
T=target/aapt
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
LIBS=build/aars/libs.txt
[ -f "$LIBS" ] || { echo "run tools/prepare-aars.sh first" >&2; exit 1; }
# the manifest package's R is made by aapt; these packages keep their first-commit R.java
APP_PKGS="com.video.cotton com.core.engine com.core.video com.lanrorex.novel com.belrenor.sdk"
# stand-ins in stubs/ whose attributes live in src/main/res get an R class of their own, as a library would
STUB_PKGS="com.hjq.bar com.hjq.shape"
rm -rf "$T" target/generated-sources/aapt-r
mkdir -p "$T/r" target/generated-sources/aapt-r
args=(-S src/main/res)
extra=()
while read -r pkg dir; do
  [ -d "$dir/res" ] && args+=(-S "$dir/res")
  [ -s "$dir/R.txt" ] && extra+=("$pkg")
done < "$LIBS"
extra+=($APP_PKGS $STUB_PKGS)
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${args[@]}" \
  -I "$FRAMEWORK" -J "$T/r" -F "$T/swapped.ap_" --extra-packages "$(IFS=:; echo "${extra[*]}")" >"$T/aapt.log" 2>&1 \
  || { cat "$T/aapt.log" >&2; exit 1; }
# public.xml pins attr as type 0x01 and anim as 0x04 (aapt1 wants attr first): swap them back
java tools/ArscTypeSwap.java "$T/swapped.ap_" "$T/resources.ap_" 0x01 0x04
find "$T/r" -name R.java -exec sed -i -E 's/0x7f01([0-9a-f]{4})/0x7fTMP\1/g; s/0x7f04([0-9a-f]{4})/0x7f01\1/g; s/0x7fTMP([0-9a-f]{4})/0x7f04\1/g' {} +
status=0
# "classX" and "intNAME=ID" lines (ID decimal or hex) -> "X.NAME decimal-id"
ids() { awk 'function num(s,  i,n){if(substr(s,1,2)!="0x")return s+0;n=0;s=tolower(s);for(i=3;i<=length(s);i++)n=n*16+index("0123456789abcdef",substr(s,i,1))-1;return n}
  /^class/{c=substr($0,6);next}{split(substr($0,4),x,"=");printf "%s.%s %.0f\n", c, x[1], num(x[2])}'; }
for f in $(cd "$T/r" && find . -name R.java); do
  pkg=$(dirname "${f#./}" | tr / .)
  if [[ " $APP_PKGS " == *" $pkg "* ]]; then
    kept="src/main/java/${f#./}"
    # every field of the kept R.java that aapt also makes must carry the same id
    diffs=$(join -j1 <(tr -d ' ' < "$kept" | grep -oE 'class[a-zA-Z_]+|int[A-Za-z0-9_]+=(0x[0-9a-fA-F]+|[0-9]+)' | ids | sort) \
                   <(grep -oE 'class [a-zA-Z_]+|int [A-Za-z0-9_]+=0x[0-9a-f]+' "$T/r/${f#./}" | tr -d ' ' | ids | sort) \
             | awk '$2 != $3')
    if [ -n "$diffs" ]; then echo "ids in $kept differ from aapt's (fix res/values/public.xml):" >&2; echo "$diffs" | head -20 >&2; status=1; fi
  else
    mkdir -p "target/generated-sources/aapt-r/$(dirname "$f")"
    cp "$T/r/$f" "target/generated-sources/aapt-r/$f"
  fi
done
mkdir -p target/test-classes/com/android/tools
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$ROOT/$T/resources.ap_
android_merged_manifest=$ROOT/src/main/AndroidManifest.xml
android_custom_package=com.czwhhg.apv
PROPS
exit $status
