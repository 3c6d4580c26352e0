#!/usr/bin/env bash
# Run by the build (generate-sources): unpacks the aars that Maven copied to target/aar, puts their
# classes on the class path (target/classes, and target/test-classes for the test aars), links all
# resources with aapt2 into target/resources.apk with the R classes, and tells Robolectric where
# they are.
set -euo pipefail
framework=$1
cd "$(dirname "$0")/.."
t=$PWD/target
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aapt" "$t/generated-sources/r"

unpack() { # folder of aars, destination of their classes
  for aar in "$1"/*.aar; do
    dir=${aar%.aar}
    [ -d "$dir" ] && continue
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -x 'META-INF/*' -d "$2" 2>/dev/null; fi
    done
  done
}
unpack "$t/aar/main" "$t/classes"
unpack "$t/aar/test" "$t/test-classes"

libraries=() packages=()
for dir in "$t"/aar/main/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ]; then
    [ -f "$t/aapt/$name.zip" ] || aapt2 compile --dir "$dir/res" -o "$t/aapt/$name.zip"
    libraries+=(-R "$t/aapt/$name.zip")
  fi
  # library code reads its own R class, so each library with resources gets one
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$t/app.zip"
aapt2 compile --dir src/main/res -o "$t/app.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libraries[@]}" -R "$t/app.zip" \
  --java "$t/generated-sources/r" --custom-package com.nexlesoft.portfolio \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" -o "$t/resources.apk"

cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.apk
android_custom_package=com.nexlesoft.portfolio
EOF
