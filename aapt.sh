#!/usr/bin/env bash
# Run by Maven at generate-sources: unpacks the AARs that maven-dependency-plugin copied into
# target/aar, puts their classes on the class path (target/classes), links the app's and their
# resources with Debian's aapt into target/res/resources.ap_ (read by Robolectric) and generates
# the libraries' R classes. The app keeps its own hand-written R.java.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/unpacked $t/generated-sources/r
mkdir -p $t/unpacked $t/classes $t/generated-sources/r $t/res
res=() pkgs=()
for aar in $t/aar/*.aar; do
    d=$t/unpacked/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qqo "$d/classes.jar" -d $t/classes -x 'META-INF/*'
    for jar in "$d"/libs/*.jar; do [ -f "$jar" ] && unzip -qqo "$jar" -d $t/classes -x 'META-INF/*'; done
    if [ -d "$d/res" ]; then
        rm -rf "$d"/res/*-v3[1-9]
        # aapt v1 can't read some newer forms: rewrite them to ones it reads.
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
            -e 's/<dimen\( name="[^"]*"\)>\([0-9.]*%\)<\/dimen>/<item type="dimen"\1>\2<\/item>/g' \
            -e 's/\(<attr\) format="[^"]*"\( name="android:[^"]*"\/>\)/\1\2/g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
        res+=(-S "$d/res")
    fi
    if [ -s "$d/R.txt" ]; then
        pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
aapt package -f -m --auto-add-overlay --non-constant-id \
    -M src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/res/resources.ap_
rm -f $t/generated-sources/r/com/telvinor/shijie/R.java
