#!/usr/bin/env bash
# Makes the AAR dependencies usable by Maven: each AAR's classes.jar (with libs/*.jar) is copied to the
# local repository as <a>-<v>.jar, and its res/, R.txt and manifest are extracted to build/aars/ for the
# aapt step. Extra arguments go to every mvn call (e.g. -Dmaven.repo.local=...).
set -euo pipefail
cd "$(dirname "$0")/.."
OUT=build/aars
mkdir -p "$OUT"
MVN=(mvn -B -q -Dstyle.color=never "$@")
REPO=$("${MVN[@]}" org.apache.maven.plugins:maven-help-plugin:3.5.1:evaluate -Dexpression=settings.localRepository -DforceStdout | tr -d '\r' | sed 's/\x1b\[[0-9;]*m//g' | tail -n1)
"${MVN[@]}" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:tree -DoutputType=text -DoutputFile="$OUT/tree.txt" >/dev/null
# nodes: g:a:type:v:scope
sed -E 's/^[| +\\-]*//; s/ .*//' "$OUT/tree.txt" | awk -F: 'NF>=5 {print $1":"$2":"$3":"$4}' | sort -u > "$OUT/nodes.txt"
declare -A DECL AAR
while IFS=: read -r g a t v; do
  pom="$REPO/${g//.//}/$a/$v/$a-$v.pom"
  if [ ! -f "$pom" ]; then echo "not served (no POM): $g:$a:$v" >&2; exit 1; fi
  if [ "$t" = jar ] && [ -z "${DECL[$g:$a]:-}" ]; then DECL[$g:$a]=$v; fi
  if [ "$t" = aar ] || grep -q '<packaging>aar</packaging>' "$pom"; then
    if [ "$t" = jar ]; then AAR[$g:$a]=$v; elif [ -z "${AAR[$g:$a]:-}" ]; then AAR[$g:$a]=$v; fi
  fi
done < "$OUT/nodes.txt"
# a declared (jar-typed) version wins over a transitive aar-typed one
for k in "${!AAR[@]}"; do [ -n "${DECL[$k]:-}" ] && AAR[$k]=${DECL[$k]}; done
{
  echo '<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
  echo '<groupId>local</groupId><artifactId>fetch-aars</artifactId><version>1</version><dependencies>'
  for k in "${!AAR[@]}"; do
    echo "<dependency><groupId>${k%%:*}</groupId><artifactId>${k##*:}</artifactId><version>${AAR[$k]}</version><type>aar</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>"
  done
  echo '</dependencies></project>'
} > "$OUT/fetch-pom.xml"
"${MVN[@]}" -f "$OUT/fetch-pom.xml" org.apache.maven.plugins:maven-dependency-plugin:3.8.1:resolve >/dev/null
: > "$OUT/libs.txt"
missing=()
for k in $(printf '%s\n' "${!AAR[@]}" | sort); do
  g=${k%%:*}; a=${k##*:}; v=${AAR[$k]}
  dir="$REPO/${g//.//}/$a/$v"; aar="$dir/$a-$v.aar"; lib="$OUT/$g/$a"
  rm -rf "$lib"; mkdir -p "$lib/x"
  unzip -qo "$aar" -d "$lib/x"
  jar="$lib/classes.jar"
  if [ -f "$lib/x/classes.jar" ]; then cp "$lib/x/classes.jar" "$jar"; else (cd "$lib/x" && jar cf ../classes.jar -C . AndroidManifest.xml); fi
  if ls "$lib"/x/libs/*.jar >/dev/null 2>&1; then
    mkdir -p "$lib/merge"; (cd "$lib/merge" && for j in ../x/libs/*.jar; do unzip -qo "$j"; done && unzip -qo ../classes.jar && rm -rf META-INF/*.SF META-INF/*.RSA && jar cf ../classes.jar .); rm -rf "$lib/merge"
  fi
  java tools/Jetify.java "$jar"   # support-library names → AndroidX (libraries published un-jetified)
  cp "$jar" "$dir/$a-$v.jar"
  [ -d "$lib/x/res" ] && mv "$lib/x/res" "$lib/res"
  [ -f "$lib/x/R.txt" ] && mv "$lib/x/R.txt" "$lib/R.txt"
  mv "$lib/x/AndroidManifest.xml" "$lib/AndroidManifest.xml"
  rm -rf "$lib/x" "$jar"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$lib/AndroidManifest.xml" | head -n1)
  echo "$pkg $lib" >> "$OUT/libs.txt"
  if [ -d "$lib/res" ]; then
    # aapt1 reads neither <id name=".."/> nor format= on android: attrs in styleables, nor forward @id/ refs
    find "$lib/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' {} +
    find "$lib/res" -name '*.xml' ! -path '*/values*' -exec sed -i 's#"@id/#"@+id/#g' {} +
  fi
  [ -n "${DECL[$k]:-}" ] || missing+=("<dependency><groupId>$g</groupId><artifactId>$a</artifactId><version>$v</version></dependency>")
done
if [ ${#missing[@]} -gt 0 ]; then
  echo "pom.xml lacks these AARs of the closure as direct dependencies:" >&2
  printf '%s\n' "${missing[@]}" >&2
  exit 1
fi
echo "prepared $(wc -l < "$OUT/libs.txt") AARs"
