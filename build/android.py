#!/usr/bin/env python3
"""Android steps of the Maven build (run by exec-maven-plugin, see pom.xml).

  android.py resources   (generate-sources)
      - unpacks target/aars/*.aar (copied there by maven-dependency-plugin): classes.jar and
        libs/*.jar into target/classes (androidx.test ones into target/test-classes);
      - rewrites each AAR's res/ into a copy Debian's aapt (v1, API 29 framework) accepts;
      - writes values/public.xml + values/ids.xml into a copy of src/main/res pinning every
        entry of the committed R.java that exists in the resources (all types but attr);
      - links everything with aapt into target/resources.ap_ (+ merged R.txt);
      - writes each library's R class limited to the symbols of its own R.txt (values from
        the merged table) and compiles them into target/classes;
      - writes Robolectric's com/android/tools/test_config.properties.
  android.py fix-r       (process-classes)
      - replaces the compiled com.zalterex.retailer.R classes with ones built from the committed
        R.java's names and aapt's values (aapt's own attr and styleable values).
Each step is skipped when its inputs have not changed since the last run.
"""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, "target")
AARS = os.path.join(T, "aars")
AAR_X = os.path.join(T, "aar")            # one folder per unpacked AAR
CLASSES = os.path.join(T, "classes")
TEST_CLASSES = os.path.join(T, "test-classes")
APP_RES = os.path.join(ROOT, "src/main/res")
MANIFEST = os.path.join(ROOT, "src/main/AndroidManifest.xml")
COMMITTED_R = os.path.join(ROOT, "src/main/java/com/zalterex/retailer/R.java")
APP_PKG = "com.zalterex.retailer"
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
LSTAR = 0x01010647                        # android.R.attr.lStar (API 31), unknown to framework-res 29
PINNED_TYPES = ["array", "color", "dimen", "drawable", "id", "integer", "layout", "menu",
                "mipmap", "string", "style", "xml"]


def log(*a):
    print("[android.py]", *a, flush=True)


def read(p):
    with open(p, encoding="utf-8") as f:
        return f.read()


def write(p, s):
    os.makedirs(os.path.dirname(p), exist_ok=True)
    with open(p, "w", encoding="utf-8") as f:
        f.write(s)


def stamp_ok(name, key):
    p = os.path.join(T, "stamps", name)
    return os.path.exists(p) and read(p) == key


def stamp_set(name, key):
    write(os.path.join(T, "stamps", name), key)


def tree_key(*paths):
    h = hashlib.sha1()
    for base in paths:
        if os.path.isfile(base):
            st = os.stat(base)
            h.update(f"{base}|{st.st_size}|{st.st_mtime_ns}\n".encode())
            continue
        for d, dirs, files in os.walk(base):
            dirs.sort()
            for f in sorted(files):
                p = os.path.join(d, f)
                st = os.stat(p)
                h.update(f"{p}|{st.st_size}|{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def java(tool, *args):
    subprocess.run([tool, "-J-XX:TieredStopAtLevel=1", "-J-XX:+UseSerialGC", *args], check=True)


# ---------------------------------------------------------------------------- AARs

def aar_list():
    return sorted(f for f in os.listdir(AARS) if f.endswith(".aar")) if os.path.isdir(AARS) else []


def is_test_aar(name):
    return name.startswith("androidx.test.")


def unpack_aars():
    names = aar_list()
    key = "v2:" + tree_key(*[os.path.join(AARS, n) for n in names])   # bump v when unpacking changes
    if stamp_ok("aars", key) and os.path.isdir(CLASSES) and os.path.exists(os.path.join(CLASSES, ".aar-classes")):
        return names, False
    log(f"unpacking {len(names)} AARs")
    shutil.rmtree(AAR_X, ignore_errors=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(TEST_CLASSES, exist_ok=True)
    for n in names:
        dest = os.path.join(AAR_X, n[:-4])
        with zipfile.ZipFile(os.path.join(AARS, n)) as z:
            z.extractall(dest)
        out = TEST_CLASSES if is_test_aar(n) else CLASSES
        jars = [os.path.join(dest, "classes.jar")]
        libs = os.path.join(dest, "libs")
        if os.path.isdir(libs):
            jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith(".jar")]
        for j in jars:
            if os.path.exists(j):
                with zipfile.ZipFile(j) as z:
                    for m in z.infolist():
                        if m.filename == "META-INF/MANIFEST.MF":   # keep *.kotlin_module: Kotlin needs them
                            continue
                        z.extract(m, out)
    write(os.path.join(CLASSES, ".aar-classes"), "AAR classes unpacked by build/android.py\n")
    stamp_set("aars", key)
    return names, True


# ---------------------------------------------------------------------------- res rewrites

V_HIGH = re.compile(r"-v(\d+)$")


def keep_folder(folder):
    m = V_HIGH.search(folder)
    return not (m and int(m.group(1)) >= 30)


def inline_macros(text, macros):
    def sub(m):
        v = macros.get(m.group(1))
        for _ in range(10):
            if v is None or not v.startswith("@macro/"):
                break
            v = macros.get(v[7:])
        return v if v is not None else m.group(0)
    return re.sub(r"@macro/([A-Za-z0-9_.]+)", sub, text)


ATTR_TAG = re.compile(r"<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>", re.S)


def fix_styleable(m):
    head, body, tail = m.group(1), m.group(2), m.group(3)
    seen = set()

    def one(a):
        t = a.group(0)
        name = re.search(r'name\s*=\s*"([^"]+)"', t).group(1)
        if name in seen or name == "android:lStar":
            return ""
        seen.add(name)
        if name.startswith("android:"):
            t = re.sub(r'\s+format\s*=\s*"[^"]*"', "", t)
        return t
    return head + ATTR_TAG.sub(one, body) + tail


def rewrite_values(text, macros):
    text = re.sub(r"<macro\b[^>]*>.*?</macro>|<macro\b[^>]*/>", "", text, flags=re.S)
    text = inline_macros(text, macros)
    text = re.sub(r"<id(\s)", r'<item type="id"\1', text)
    text = re.sub(r"</id>", "</item>", text)
    text = re.sub(r"(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)", fix_styleable, text, flags=re.S)
    text = re.sub(r'<dimen(\s+name="[^"]+")\s*>(\s*-?[0-9.]+%p?\s*)</dimen>',
                  r'<item type="dimen"\1 format="fraction">\2</item>', text)
    text = re.sub(r'<item\s+name="android:lStar"[^>]*>.*?</item>', "", text, flags=re.S)
    return text


def rewrite_xml(folder, text, macros):
    text = inline_macros(text, macros)
    text = re.sub(r'\s+android:lStar\s*=\s*"[^"]*"', "", text)
    if folder.startswith("layout") or folder.startswith("menu") or folder.startswith("xml"):
        text = re.sub(r'="@id/', '="@+id/', text)
    return text


def copy_res(src, dst, macros):
    """Copies a res/ tree into dst with the rewrites aapt v1 needs."""
    for folder in sorted(os.listdir(src)):
        s = os.path.join(src, folder)
        if not os.path.isdir(s) or not keep_folder(folder):
            continue
        d = os.path.join(dst, folder)
        os.makedirs(d, exist_ok=True)
        for f in os.listdir(s):
            sp, dp = os.path.join(s, f), os.path.join(d, f)
            if f.endswith(".xml"):
                t = read(sp)
                t = rewrite_values(t, macros) if folder.startswith("values") else rewrite_xml(folder, t, macros)
                write(dp, t)
            else:
                shutil.copyfile(sp, dp)


def collect_macros(res_dirs):
    macros = {}
    for r in res_dirs:
        for folder in os.listdir(r):
            if not folder.startswith("values"):
                continue
            for f in os.listdir(os.path.join(r, folder)):
                if f.endswith(".xml"):
                    for m in re.finditer(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', read(os.path.join(r, folder, f)), re.S):
                        macros.setdefault(m.group(1), m.group(2).strip())
    return macros


def manifest_package(path):
    m = re.search(r'package\s*=\s*"([^"]+)"', read(path))
    return m.group(1) if m else None


def lib_infos(names):
    libs = []
    for n in names:
        if is_test_aar(n):
            continue
        d = os.path.join(AAR_X, n[:-4])
        res = os.path.join(d, "res")
        man = os.path.join(d, "AndroidManifest.xml")
        libs.append(dict(name=n[:-4], dir=d, res=res if os.path.isdir(res) and os.listdir(res) else None,
                         pkg=manifest_package(man) if os.path.exists(man) else None,
                         rtxt=os.path.join(d, "R.txt")))

    def prio(l):  # higher-priority overlays first: material overrides appcompat overrides the rest
        n = l["name"]
        return (0 if "material.material" in n else 1 if "appcompat.appcompat-1" in n else 2, n)
    return sorted(libs, key=prio)


def rewrite_lib_res(libs, changed):
    if not changed and all(os.path.isdir(os.path.join(l["dir"], "res-fixed")) for l in libs if l["res"]):
        return collect_macros([os.path.join(l["dir"], "res") for l in libs if l["res"]])
    macros = collect_macros([l["res"] for l in libs if l["res"]])
    log(f"rewriting library resources ({len(macros)} macros)")
    for l in libs:
        if l["res"]:
            out = os.path.join(l["dir"], "res-fixed")
            shutil.rmtree(out, ignore_errors=True)
            copy_res(l["res"], out, macros)
    return macros


# ---------------------------------------------------------------------------- committed R / R.txt

def parse_committed_r():
    """{type: [(name, value)]} from the committed R.java; styleable values are int or [ints]."""
    out, cur = {}, None
    for line in read(COMMITTED_R).splitlines():
        m = re.match(r"\s*public static final class (\w+)", line)
        if m:
            cur = m.group(1)
            out[cur] = []
            continue
        m = re.match(r"\s*public static int(\[\])? (\w+) = (.*);", line)
        if m and cur:
            v = m.group(3).strip()
            if m.group(1):
                v = [int(x) for x in re.findall(r"-?\d+", v)]
            else:
                v = int(v)
            out[cur].append((m.group(2), v))
    return out


def parse_rtxt(path):
    """{(type, name): value} where value is int or [ints]; keeps file order in a list too."""
    table, order = {}, []
    if not os.path.exists(path):
        return table, order
    for line in read(path).splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        kind, typ, name, val = parts
        if kind == "int[]":
            v = [int(x, 16) for x in re.findall(r"0x[0-9a-fA-F]+", val)]
        else:
            v = int(val, 0)   # hex ids, decimal styleable indexes
        table[(typ, name)] = v
        order.append((typ, name, kind))
    return table, order


def add_lstar(table):
    """Adds android:lStar back to ColorStateListItem (stripped for aapt), indexes recomputed."""
    key = ("styleable", "ColorStateListItem")
    if key not in table or LSTAR in table[key]:
        return
    old = table[key]
    idx = {}
    for (t, n), v in table.items():
        if t == "styleable" and n.startswith("ColorStateListItem_") and isinstance(v, int):
            idx[n] = old[v]
    new = sorted(old + [LSTAR])
    table[key] = new
    for n, attr in idx.items():
        table[("styleable", n)] = new.index(attr)
    table[("styleable", "ColorStateListItem_android_lStar")] = new.index(LSTAR)


# ---------------------------------------------------------------------------- app res + pins

def defined_names(res_dirs):
    """What exists per type (by R field name -> resource name), and which ids are declared in values."""
    have = {t: {} for t in PINNED_TYPES}
    values_ids = set()
    tags = {"string": "string", "color": "color", "dimen": "dimen", "integer": "integer", "style": "style",
            "string-array": "array", "integer-array": "array", "array": "array", "drawable": "drawable"}
    for r in res_dirs:
        for folder in os.listdir(r):
            base = folder.split("-")[0]
            fdir = os.path.join(r, folder)
            for f in os.listdir(fdir):
                p = os.path.join(fdir, f)
                stem = f.split(".")[0]
                if base == "values":
                    if not f.endswith(".xml"):
                        continue
                    t = read(p)
                    for m in re.finditer(r'<(string-array|integer-array|array|string|color|dimen|integer|style|drawable)\s+name="([^"]+)"', t):
                        nm = m.group(2)
                        have[tags[m.group(1)]][nm.replace(".", "_")] = nm
                    for m in re.finditer(r'<item\s+([^>]*)>', t):
                        a = m.group(1)
                        tm, nm = re.search(r'type="(\w+)"', a), re.search(r'name="([^"]+)"', a)
                        if tm and nm and tm.group(1) in have:
                            have[tm.group(1)][nm.group(1).replace(".", "_")] = nm.group(1)
                            if tm.group(1) == "id":
                                values_ids.add(nm.group(1))
                elif base in ("layout", "drawable", "mipmap", "menu", "xml", "color"):
                    have[base][stem] = stem
                if f.endswith(".xml") and base != "values":
                    for m in re.finditer(r'@\+id/([A-Za-z0-9_]+)', read(p)):
                        have["id"][m.group(1)] = m.group(1)
    return have, values_ids


def write_app_res(committed, libs, skip):
    out = os.path.join(T, "res-app")
    shutil.rmtree(out, ignore_errors=True)
    os.makedirs(out)
    if os.path.isdir(APP_RES):
        copy_res(APP_RES, out, {})
    lib_res = [os.path.join(l["dir"], "res-fixed") for l in libs if l["res"]]
    have, values_ids = defined_names([out] + lib_res)
    pub, ids = [], []
    for t in PINNED_TYPES:
        for name, val in committed.get(t, []):
            real = have[t].get(name)
            if real is None or (t, real) in skip:
                continue
            pub.append(f'    <public type="{t}" name="{real}" id="0x{val:08x}"/>')
            if t == "id" and real not in values_ids:
                ids.append(f'    <item type="id" name="{real}"/>')
    os.makedirs(os.path.join(out, "values"), exist_ok=True)
    write(os.path.join(out, "values", "zz_public_pins.xml"),
          "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<!-- generated by build/android.py: keeps the committed R.java ids -->\n"
          "<resources>\n" + "\n".join(pub) + "\n</resources>\n")
    write(os.path.join(out, "values", "zz_pinned_ids.xml"),
          "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n" + "\n".join(ids) + "\n</resources>\n")
    return out, lib_res, len(pub)


def run_aapt(app_res, lib_res):
    gen = os.path.join(T, "aapt-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-S", app_res]
    for r in lib_res:
        cmd += ["-S", r]
    cmd += ["-J", gen, "--output-text-symbols", gen, "-F", os.path.join(T, "resources.ap_"),
            "--min-sdk-version", "21", "--target-sdk-version", "34"]
    p = subprocess.run(cmd, capture_output=True, text=True)
    return p.returncode, p.stdout + p.stderr, os.path.join(gen, "R.txt")


# ---------------------------------------------------------------------------- R classes

def java_r_source(pkg, fields, final):
    """fields: {type: [(name, value)]}"""
    mod = "public static final" if final else "public static"
    lines = [f"package {pkg};", "", "public final class R {", "    private R() {}"]
    for t in sorted(fields):
        lines.append(f"    public static final class {t} {{")
        lines.append(f"        private {t}() {{}}")
        for name, v in fields[t]:
            if isinstance(v, list):
                lines.append(f"        {mod} int[] {name} = {{{', '.join('0x%08x' % x for x in v)}}};")
            else:
                lines.append(f"        {mod} int {name} = 0x{v:08x};")
        lines.append("    }")
    lines.append("}")
    return "\n".join(lines) + "\n"


def write_lib_r(libs, merged):
    """Each library package's R with the symbols of its own R.txt, values from the merged table."""
    out = os.path.join(T, "lib-r")
    shutil.rmtree(out, ignore_errors=True)
    by_pkg = {}
    for l in libs:
        if not l["pkg"] or l["pkg"] == APP_PKG:
            continue
        _, order = parse_rtxt(l["rtxt"])
        syms = by_pkg.setdefault(l["pkg"], {})
        for t, n, kind in order:
            syms.setdefault(t, {})[n] = kind
    files, missing = [], []
    for pkg, syms in sorted(by_pkg.items()):
        if not syms:
            continue
        fields = {}
        for t, names in syms.items():
            lst = fields.setdefault(t, [])
            for n in sorted(names):
                v = merged.get((t, n))
                if v is None:   # e.g. only in dropped -v30+ folders: exists for linking, no resource
                    missing.append(f"{t}/{n}")
                    v = [] if names[n] == "int[]" else 0
                lst.append((n, v))
        p = os.path.join(out, *pkg.split("."), "R.java")
        write(p, java_r_source(pkg, fields, True))
        files.append(p)
    log(f"library R classes: {len(files)} packages ({len(missing)} symbols without a resource, e.g. {missing[:5]})")
    if files:
        java("javac", "-nowarn", "-encoding", "UTF-8", "--release", "17", "-implicit:none",
             "-d", CLASSES, *files)


def write_test_config():
    p = os.path.join(TEST_CLASSES, "com/android/tools/test_config.properties")
    write(p, f"android_merged_manifest={MANIFEST}\n"
             f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n"
             f"android_custom_package={APP_PKG}\n")


def cmd_resources():
    if shutil.which("aapt") is None or not os.path.exists(FRAMEWORK):
        sys.exit("aapt or framework-res missing: apt-get install -y aapt android-framework-res")
    names, changed = unpack_aars()
    libs = lib_infos(names)
    macros = rewrite_lib_res(libs, changed)
    write_test_config()
    key = tree_key(APP_RES, MANIFEST, COMMITTED_R, os.path.abspath(__file__), os.path.join(T, "stamps", "aars"))
    rtxt = os.path.join(T, "aapt-gen", "R.txt")
    if stamp_ok("aapt", key) and os.path.exists(rtxt) and os.path.exists(os.path.join(T, "resources.ap_")):
        return
    committed = parse_committed_r()
    skip = set()
    for attempt in range(6):
        app_res, lib_res, npins = write_app_res(committed, libs, skip)
        log(f"aapt: app res + {len(lib_res)} library res folders, {npins} pinned entries")
        rc, output, rtxt = run_aapt(app_res, lib_res)
        if rc == 0:
            break
        bad = set(re.findall(r"Public symbol (\w+)/(\S+) declared here is not defined", output))
        if not bad or bad <= skip:
            sys.stderr.write(output)
            sys.exit("aapt failed")
        log(f"unpinning {len(bad)} entries aapt does not define: {sorted(bad)[:10]}")
        skip |= bad
    else:
        sys.stderr.write(output)
        sys.exit("aapt failed")
    merged, _ = parse_rtxt(rtxt)
    add_lstar(merged)
    write_lib_r(libs, merged)
    stamp_set("aapt", key)
    stamp_set("fix-r", "")


def cmd_fix_r():
    rtxt = os.path.join(T, "aapt-gen", "R.txt")
    fixed = os.path.join(T, "app-r")
    key = tree_key(rtxt, COMMITTED_R, os.path.abspath(__file__))
    if not (stamp_ok("fix-r", key) and os.path.isdir(fixed)):
        merged, _ = parse_rtxt(rtxt)
        add_lstar(merged)
        committed = parse_committed_r()
        fields = {}
        for t, entries in committed.items():
            lst = fields.setdefault(t, [])
            for name, v in entries:
                new = merged.get((t, name))   # R.txt spells styles with "_" as R.java does
                lst.append((name, new if new is not None else v))
        src = os.path.join(T, "app-r-src", *APP_PKG.split("."), "R.java")
        write(src, java_r_source(APP_PKG, fields, False))
        shutil.rmtree(fixed, ignore_errors=True)
        java("javac", "-nowarn", "--release", "17", "-d", fixed, src)
        stamp_set("fix-r", key)
    pkgdir = os.path.join(CLASSES, *APP_PKG.split("."))
    for f in os.listdir(pkgdir):
        if f == "R.class" or f.startswith("R$"):
            os.remove(os.path.join(pkgdir, f))
    src_dir = os.path.join(fixed, *APP_PKG.split("."))
    for f in os.listdir(src_dir):
        shutil.copy2(os.path.join(src_dir, f), os.path.join(pkgdir, f))


if __name__ == "__main__":
    {"resources": cmd_resources, "fix-r": cmd_fix_r}[sys.argv[1]]()
