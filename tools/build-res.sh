#!/bin/bash
# Resource step of an app module: unpack its AARs (target/aars.txt, written by android.groovy), compile
# src/main/res with the AARs' res using Debian's aapt v1 into target/resources.ap_, and write the R
# classes into target/generated-sources/r: the app's own R for the packages given as $3 (none where the
# R classes are checked in) and each library's R from its R.txt with the merged ids.
set -euo pipefail
BASE=$1; T=$2; PKG=$3; RPKGS=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
TOOLS=$(cd "$(dirname "$0")" && pwd)
SRC=$(cd "$BASE/../src/main/java" && pwd)
MANIFEST=$BASE/src/main/AndroidManifest.xml
stamp=$( (cat "$T/aars.txt"; echo "$PKG $RPKGS"; find "$BASE/src/main/res" "$BASE/src/main/assets" "$MANIFEST" "$TOOLS" -type f -printf '%p %T@\n' 2>/dev/null || true) | sort | md5sum | cut -d' ' -f1)
if [ -f "$T/res.stamp" ] && [ "$(cat "$T/res.stamp")" = "$stamp" ] && [ -f "$T/resources.ap_" ]; then
  echo "build-res: up to date"
else
  rm -rf "$T/aars" "$T/aapt-res" "$T/generated-sources/r" "$T/r-app"
  mkdir -p "$T/aars" "$T/aapt-res" "$T/generated-sources/r" "$T/r-app"
  RES_ARGS=()
  [ -d "$BASE/src/main/res" ] && RES_ARGS+=(-S "$BASE/src/main/res")
  # the module's assets (fonts read through Typeface.createFromAsset) go into the same apk
  [ -d "$BASE/src/main/assets" ] && RES_ARGS+=(-A "$BASE/src/main/assets")
  while read -r f; do
    [ -n "$f" ] || continue
    n=$(basename "$f" .aar); d=$T/aars/$n
    mkdir -p "$d"; unzip -qo "$f" 'res/*' R.txt AndroidManifest.xml -d "$d" 2>/dev/null || true
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$T/aapt-res/$n"; fi
  done < "$T/aars.txt"
  # material first: the first -S wins in aapt v1
  for r in $(ls -d "$T"/aapt-res/material-* 2>/dev/null) $(ls -d "$T"/aapt-res/* 2>/dev/null | grep -v '/material-'); do
    RES_ARGS+=(-S "$r")
  done
  python3 "$TOOLS/sanitize.py" "$T/aapt-res" > "$T/sanitize.log"
  EXTRA=()
  extra=$(echo "$RPKGS" | tr ' ' '\n' | grep -v "^$PKG\$" | paste -sd: - || true)
  [ -n "$extra" ] && EXTRA=(--extra-packages "$extra")
  aapt package -f -m --auto-add-overlay -M "$MANIFEST" "${RES_ARGS[@]}" "${EXTRA[@]}" \
    -I "$FW" -F "$T/resources.ap_" -J "$T/r-app" --output-text-symbols "$T"
  [ -n "$RPKGS" ] && cp -r "$T/r-app/." "$T/generated-sources/r/"
  given=$(cd "$SRC" && find . -name R.java | sed 's|^\./||; s|/R.java$||; s|/|.|g' | tr '\n' ' ')
  python3 "$TOOLS/gen-lib-r.py" "$T/R.txt" "$T/aars" "$T/generated-sources/r" "$RPKGS $PKG $given"
  echo "$stamp" > "$T/res.stamp"
fi
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$PKG
EOP
