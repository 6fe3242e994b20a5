[
{"name":"label1","type":"Label","parent":"","left":10,"top":560,"width":200,"height":30,"text":"در حال بارگذاری...","textsize":14},
{"name":"no_wifil","type":"Label","parent":"","left":10,"top":500,"width":300,"height":40,"text":"اتصال به اینترنت برقرار نیست","textsize":16},
{"name":"spinkitview1","type":"CustomView","parent":"","left":150,"top":560,"width":40,"height":40,"class":"spinkitwrapper.spinKitWrapper"},
{"name":"iconbutton1","type":"CustomView","parent":"","left":110,"top":560,"width":120,"height":48,"text":"تلاش مجدد","textsize":14,"class":"de.donmanfred.IconButtonWrapper"}
]
