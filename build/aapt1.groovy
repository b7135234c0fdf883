// Resources with Debian's aapt (v1) and Debian's framework-res.apk (API 29): packages aapt + android-framework-res.
// 1. Copy every AAR's res/ (target/aar-res/<groupId>_<artifactId>/res, written by explode-aars) to target/aapt-res/...,
//    rewriting the aapt2-only constructs that aapt v1 cannot read: (a)-(e) below.
// 2. `aapt package` links src/main/res + all AAR res into target/resources.ap_ (Robolectric loads it through
//    com/android/tools/test_config.properties) and writes the app's R.java + R.txt; 3. R.java of every AAR package is
//    written from the AAR's own R.txt with the merged ids.

def target = new File(project.build.directory)
def aapt = new File(project.properties['aapt.exe'] ?: '/usr/bin/aapt')
def fw = new File(project.properties['aapt.framework'] ?: '/usr/share/android-framework-res/framework-res.apk')
if (!aapt.canExecute() || !fw.isFile())
  throw new RuntimeException("Resources need Debian's aapt: apt-get install -y aapt android-framework-res (missing ${aapt} or ${fw})")
def run = { List cmd ->
  def p = cmd.collect { it.toString() }.execute(); def out = new StringBuffer(); p.waitForProcessOutput(out, out)
  int rc = p.waitFor(); if (rc != 0) throw new RuntimeException("aapt failed (${rc}): ${cmd.join(' ')}\n${out}"); out.toString()
}
// API level and public attrs of the framework we link against
int fwApi = ((run([aapt, 'dump', 'badging', fw]) =~ /versionCode='(\d+)'/)[0][1]) as int
def fwAttrs = [] as Set
(run([aapt, 'dump', 'resources', fw]) =~ /spec resource 0x0101[0-9a-f]{4} android:attr\/(\w+): flags=0x4/).each { fwAttrs << it[1] }

def aars = project.artifacts.findAll { it.type == 'aar' && it.scope != 'test' }
def resIn = new File(target, 'aar-res'), resOut = new File(target, 'aapt-res')
resOut.deleteDir()
def keys = aars.collect { "${it.groupId}_${it.artifactId}" }.findAll { new File(resIn, "${it}/res").isDirectory() }

// (a) <macro> (aapt2 only): collect all, inline their values at every @macro/ reference (what aapt2 does), drop the tags
def macros = [:]
keys.each { k -> new File(resIn, "${k}/res").eachDirMatch(~/values.*/) { d -> d.eachFileMatch(~/.*\.xml/) { f ->
  (f.getText('UTF-8') =~ /<macro name="([^"]+)">([^<]*)<\/macro>/).each { macros[it[1]] = it[2].trim() } } } }

int rewritten = 0
keys.each { k ->
  new File(resIn, "${k}/res").eachDir { d ->
    def out = new File(resOut, "${k}/res/${d.name}"); out.mkdirs()
    boolean values = d.name.startsWith('values')
    d.eachFile { f ->
      def o = new File(out, f.name)
      if (!f.name.endsWith('.xml')) { o.bytes = f.bytes; return }
      def s = f.getText('UTF-8'), s0 = s
      s = s.replaceAll(/@macro\/([\w.]+)/) { all, m -> if (!macros.containsKey(m)) throw new RuntimeException("unknown @macro/${m} in ${f}"); macros[m] }
      if (values) {
        s = s.replaceAll(/\s*<macro name="[^"]+">[^<]*<\/macro>/, '')
        // (b) <id name="x"/> (aapt2 only) == <item type="id" name="x"/>
        s = s.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        // (c) <dimen>30%</dimen> (aapt2 only) == <item type="dimen">30%</item> (a fraction-valued dimen, as appcompat writes it)
        s = s.replaceAll(/<dimen name="([^"]+)">([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
        // (d) <attr name="android:X" format=...> in a styleable: a framework attr cannot be re-declared with a format;
        //     a framework attr unknown to this framework level (android:lStar) becomes a never-set local attr android_X,
        //     so the R.styleable.<S>_android_X field that library code reads still exists
        s = s.replaceAll(/<attr\s([^>]*?)\/>/) { all, attrs ->
          def m = (attrs =~ /name="android:(\w+)"/); if (!m.find()) return all
          fwAttrs.contains(m.group(1)) ? "<attr name=\"android:${m.group(1)}\"/>" : "<attr name=\"android_${m.group(1)}\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>"
        }
      } else {
        // (e) aapt v1 resolves @id/x only if x was already declared: forward references in layouts fail; @+id/x declares it
        s = s.replace('"@id/', '"@+id/')
      }
      if (s != s0) rewritten++
      o.setText(s, 'UTF-8')
    }
  }
}

// (API-31+ folders: --max-res-version skips values-v31/color-v31/values-v34, whose dynamic colours use android:lStar and
// @android:color/system_* unknown to API 29.)  aapt v1: the first -S wins (app res first, then AARs in dependency order); later ones are overlays (--auto-add-overlay)
def sArgs = []
def appRes = new File(project.basedir, 'src/main/res')
if (appRes.isDirectory()) sArgs += ['-S', appRes]
keys.each { k -> def r = new File(resOut, "${k}/res"); if (r.isDirectory()) sArgs += ['-S', r] }
def gen = new File(target, 'generated-sources/r'); gen.deleteDir(); gen.mkdirs()
def sym = new File(target, 'aapt-sym'); sym.deleteDir(); sym.mkdirs()
def apk = new File(target, 'resources.ap_')
def manifest = new File(project.basedir, 'src/main/AndroidManifest.xml')
run([aapt, 'package', '-f', '-m', '--auto-add-overlay', '--max-res-version', fwApi, '-M', manifest, '-I', fw, '-F', apk,
     '-J', gen, '--output-text-symbols', sym] + sArgs)
// R classes of the AAR packages: each gets the symbols listed in its own R.txt (library + its dependencies), with the final
// ids of the merged table -- as the Android Gradle plugin does. (`--extra-packages p1:p2:...` also works, but writes the full
// 2.8 MB R.java for every package: +20 s in aapt and about a minute of javac for 114 AARs.)
def merged = [:]
new File(sym, 'R.txt').eachLine { l -> def p = l.split(' ', 4); if (p.length == 4) merged["${p[1]} ${p[2]}"] = [p[0], p[3]] }
int rCount = 0
def appPkg = project.properties['android.package']
aars.each { a -> new java.util.zip.ZipFile(a.file).withCloseable { z ->
  def m = z.getEntry('AndroidManifest.xml'); if (!m) return
  def pm = (z.getInputStream(m).getText('UTF-8') =~ /package="([^"]+)"/); if (!pm.find() || pm.group(1) == appPkg) return
  def pkg = pm.group(1)
  def rt = z.getEntry('R.txt')
  def wanted = rt ? z.getInputStream(rt).getText('UTF-8').readLines().collect { it.split(' ') }.findAll { it.length >= 3 }.collect { "${it[1]} ${it[2]}" }
                  : (z.entries().find { it.name.startsWith('res/') } ? merged.keySet() as List : [])
  def byType = new TreeMap()
  wanted.each { k -> def v = merged[k]; if (v) byType.computeIfAbsent(k.split(' ')[0]) { [] } << "    public static final ${v[0]} ${k.split(' ')[1]} = ${v[1]};" }
  if (!byType) return
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.withWriter('UTF-8') { w ->
    w << "package ${pkg};\n\npublic final class R {\n"
    byType.each { t, lines -> w << "  public static final class ${t} {\n" << lines.join('\n') << "\n  }\n" }
    w << "}\n"
  }
  rCount++
} }
// the R packages that the code imports besides the app's own (property r.packages) each get a copy of the app's R
def appR = new File(gen, appPkg.replace('.', '/') + '/R.java').getText('UTF-8')
(project.properties['r.packages'] ?: '').split(':').findAll { it }.each { pkg ->
  def f = new File(gen, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
  f.setText(appR.replaceFirst(/package [\w.]+;/, "package ${pkg};"), 'UTF-8')
}
project.addCompileSourceRoot(gen.path)
def cfg = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties'); cfg.parentFile.mkdirs()
cfg.text = "android_resource_apk=${apk.path}\nandroid_merged_manifest=${manifest.path}\nandroid_custom_package=${project.properties['android.package']}\n"
log.info("aapt (v1, framework API ${fwApi}) linked ${sArgs.size() / 2} res dir(s), R for ${rCount} AAR package(s); filter: ${macros.size()} macros inlined, ${rewritten} file(s) rewritten")
