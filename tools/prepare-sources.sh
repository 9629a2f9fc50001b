#!/bin/sh
# Copy src/main/java to target/app-src, less the files that build-excludes.txt
# leaves out (kotlin-maven-plugin has no excludes). Each line of that file is
# a path under src/main/java, then " # " and the reason.
set -e
cd "$(dirname "$0")/.."
OUT=target/app-src
rm -rf $OUT && mkdir -p $OUT target
sed -e 's/[[:space:]]*#.*$//' -e '/^$/d' -e 's|^|./|' build-excludes.txt > target/excludes.lst
(cd src/main/java && tar -cf - -X ../../../target/excludes.lst .) | (cd $OUT && tar -xf -)
# stand-ins for libraries that no registry here serves (see README, "Stand-ins")
cp -r stubs/java/. $OUT/
