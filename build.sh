#!/bin/sh
# Compiles the code, packs the app and checks it against BuildConfig and R.
set -e
m=src/main
p=br/gov/garlatro/vlabTermoAventuras
rm -rf target
mkdir -p target/gen
javac -d target $m/java/$p/*.java
aapt2 compile --dir $m/res -o target/res.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk --manifest $m/AndroidManifest.xml --java target/gen -o target/app.apk target/res.zip
v() { sed -n "s/.* $1 = \"*\([^\";]*\).*/$2='\1'/p" $m/java/$p/BuildConfig.java; }
{ v APPLICATION_ID name; v VERSION_CODE versionCode; v VERSION_NAME versionName; } >target/want
aapt2 dump badging target/app.apk | head -1 | tr ' ' '\n' | grep -E "^(name|version(Code|Name))=" | diff target/want -
r() { awk '/class/{c=$5} / int /{gsub(/[ ;]/,"");sub(/.*int/,"");print c"."$0}' $1/$p/R.java; }
r $m/java >target/r
r target/gen | diff target/r -
