#!/bin/bash
# Compiles the whole tree into a temporary folder and prints javac's errors (for checking work in progress).
cd "$(dirname "$0")/.."
out=$(mktemp -d)
find src/main/java stubs/java stubs/server target/generated-sources/r -name '*.java' 2>/dev/null > $out/files
javac -nowarn -Xmaxerrs 10000 -encoding UTF-8 -d $out/c -cp "$(cat target/cp.txt):target/classes" @$out/files 2>&1 | grep -v '^Note:'
rm -rf $out
