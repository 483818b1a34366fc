#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and runs Debian's aapt to make R and the resource apk.
# Called by Maven (generate-sources) with the build directory as its only argument.
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes" "$target/aapt" "$target/generated-sources/aapt"

unpack() { # $1 = aar folder, $2 = class output folder
  local aar name dir
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir="$target/aars/x/$name"
    if [ ! -f "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -x 'META-INF/*' -d "$dir/classes" || [ $? -eq 11 ]
      done
      touch "$dir/.done"
    fi
    [ -d "$dir/classes" ] && cp -r "$dir/classes/." "$2/"
    echo "$dir"
  done
}
main_dirs=$(unpack "$target/aars/main" "$target/classes")
unpack "$target/aars/test" "$target/test-classes" > /dev/null

res_args=(-S "$base/src/main/res")
packages="com.elrotra.model"
for dir in $main_dirs; do
  case "$(basename "$dir")" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res_args+=(-S "$dir/res")
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && case ":$packages:" in *":$pkg:"*) ;; *) packages="$packages:$pkg" ;; esac
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/aapt" --extra-packages "$packages" \
  -F "$target/aapt/resources.ap_"
