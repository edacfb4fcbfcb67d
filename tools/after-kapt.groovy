// Runs at `process-sources`, after kapt: drops each file the processors generated whose class the first
// commit already holds (the checked-in copy is the one compiled), then makes target/src, the R classes and
// the remaining generated files the compile source roots.
def target = new File(project.build.directory)
def mirror = new File(target, 'src')
def gen = new File(target, 'generated-sources/kapt/compile')
int dropped = 0, kept = 0
if (gen.exists()) gen.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = gen.toPath().relativize(f.toPath()).toString()
  if (new File(mirror, rel).exists()) { f.delete(); dropped++ } else kept++
}
project.compileSourceRoots.clear()
[mirror, new File(target, 'generated-sources/r'), gen].each { if (it.exists()) project.addCompileSourceRoot(it.path) }
log.info("after-kapt: ${kept} generated files kept, ${dropped} dropped (checked in)")
