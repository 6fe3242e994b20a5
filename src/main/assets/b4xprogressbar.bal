[
{"name":"anotherprogressbar1","type":"CustomView","parent":"","left":0,"top":60,"width":-1,"height":44,"class":"ir.synedex.app.anotherprogressbar"}
]
