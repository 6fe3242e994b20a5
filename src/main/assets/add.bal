[
{"name":"btn_min","type":"Button","parent":"","left":10,"top":5,"width":40,"height":40,"text":"-","textsize":18},
{"name":"et_count","type":"Label","parent":"","left":55,"top":5,"width":40,"height":40,"text":"1","textsize":14},
{"name":"btn_add","type":"Button","parent":"","left":100,"top":5,"width":40,"height":40,"text":"+","textsize":18},
{"name":"lbl_price","type":"Label","parent":"","left":150,"top":5,"width":130,"height":40,"text":"","textsize":14}
]
