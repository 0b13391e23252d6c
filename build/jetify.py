#!/usr/bin/env python3
"""The build's jetifier step (as Android builds with enableJetifier do): arouter-api 1.5.2 is compiled against the
support library; its classes are rewritten to name the AndroidX classes the app uses, so a fragment route gets its
arguments (ARouter checks `instanceof Fragment`). Argument: the classes directory. Rewrites constant-pool names only."""
import os, struct, sys

MAP = [(b"android/support/v4/app/Fragment", b"androidx/fragment/app/Fragment"),
       (b"android/support/v4/app/ActivityCompat", b"androidx/core/app/ActivityCompat"),
       (b"android/support/v4/app/ActivityOptionsCompat", b"androidx/core/app/ActivityOptionsCompat"),
       (b"android/support/annotation/", b"androidx/annotation/")]
SIZE = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(s):
    for old, new in MAP:
        # whole names only: the old name ends where the string ends or at ';', '$' or a '/' prefix rule
        i = 0
        while True:
            i = s.find(old, i)
            if i < 0:
                break
            end = i + len(old)
            if old.endswith(b"/") or end == len(s) or s[end:end + 1] in (b";", b"$"):
                s = s[:i] + new + s[end:]
                i += len(new)
            else:
                i = end
    return s


def jetify(path):
    data = open(path, "rb").read()
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i, changed = [data[:10]], 10, 1, False
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            t = rename(s)
            changed |= t != s
            out.append(bytes([1]) + struct.pack(">H", len(t)) + t)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZE[tag]])
            pos += 1 + SIZE[tag]
            i += 1 if tag in (5, 6) else 0
        i += 1
    if changed:
        open(path, "wb").write(b"".join(out) + data[pos:])


root = os.path.join(sys.argv[1], "com", "alibaba", "android", "arouter")
for d, _, files in os.walk(root):
    for f in files:
        if f.endswith(".class"):
            jetify(os.path.join(d, f))
