#!/usr/bin/env python3
"""Write R.java for each AAR package: the symbols from the AAR's own R.txt, with the final
values from the merged R.txt that aapt wrote (--output-text-symbols). Like AGP's non-final library R."""
import os,re,sys
merged_txt,aars_dir,out=sys.argv[1:4]
skip=set(sys.argv[4].split()) if len(sys.argv)>4 else set()  # packages whose R is given or made by aapt
final={}
for line in open(merged_txt):
    p=line.rstrip('\n').split(' ',3)
    if len(p)==4: final[(p[1],p[2])]=(p[0],p[3])
missing=0
for lib in sorted(os.listdir(aars_dir)):
    d=os.path.join(aars_dir,lib); rtxt=os.path.join(d,'R.txt')
    if not os.path.exists(rtxt) or os.path.getsize(rtxt)==0: continue
    pkg=re.search(r'package="([^"]+)"',open(os.path.join(d,'AndroidManifest.xml')).read()).group(1)
    if pkg in skip: continue
    types={}
    for line in open(rtxt):
        p=line.rstrip('\n').split(' ',3)
        if len(p)<4: continue
        jt,ty,name,val=p
        m=re.match(r'(\w+)_android_(\w+)$',name)
        if (ty,name) not in final and ty=='styleable' and m and (ty,m.group(1)+'_'+m.group(2)) in final:
            name2=m.group(1)+'_'+m.group(2); jt,val=final[(ty,name2)]   # android:lStar -> app:lStar slot
        elif (ty,name) in final: jt,val=final[(ty,name)]
        else:
            missing+=1
            val='{ }' if jt=='int[]' else '0'
        types.setdefault(ty,[]).append(f'    public static {jt} {name} = {val};')
    src=[f'package {pkg};',f'public final class R {{','  private R() {}']
    for ty,fields in types.items():
        src.append(f'  public static final class {ty} {{'); src+=fields; src.append('  }')
    src.append('}')
    pd=os.path.join(out,*pkg.split('.')); os.makedirs(pd,exist_ok=True)
    open(os.path.join(pd,'R.java'),'w').write('\n'.join(src)+'\n')
print('library R classes written; symbols absent from merged table:',missing)
