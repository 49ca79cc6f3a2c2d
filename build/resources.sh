#!/bin/bash
# The resource step of the Maven build: unpacks the AARs, puts their classes on the class path
# (main ones in target/classes, test-only ones in target/test-classes), and makes R for the app and
# for each library package with resources, packing target/resources.ap_ with Debian's aapt.
set -e
base=$1
target=$2
framework=/usr/share/android-framework-res/framework-res.apk
gen=$target/generated-sources/r
mkdir -p "$target/classes" "$target/test-classes" "$gen"

unpack() { # aar, classes folder
    local dir=$target/aar/$(basename "$1" .aar)
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$1" -d "$dir"
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
        done
        if [ -d "$dir/res" ]; then
            find "$dir/res" -name '*.xml' -exec sed -i \
                -e 's/<id name=/<item type="id" name=/g' \
                -e 's/\(<attr name="android:[^"]*"\) format="[^"]*"/\1/g' \
                -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
                -e 's/"@id\//"@+id\//g' {} +
        fi
    fi
    echo "$dir"
}

res_args=()
packages=()
for aar in "$target"/aars/main/*.aar; do
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" -J "$gen" \
    --extra-packages "$extra" -F "$target/resources.ap_"
